/* Stand-in for the platform: the product hook of the solicitude flow; its charge engine is not rebuilt. */
package com.torravio.solicitude.common;

import java.math.BigDecimal;

public abstract class AbstractProductSolicitude {

	public abstract void process(AbstractSolicitude pAbstractSolicitude) throws Exception;

	/** No charges are computed: the amount comes back as it is. */
	protected BigDecimal completeCharges(AbstractSolicitude pAbstractSolicitude, String pStatus, BigDecimal pAmount, boolean pCharge) {
		return pAmount;
	}
}
