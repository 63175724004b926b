/* Stand-in for the platform: the product hook of the approval flow; its charge engine is not rebuilt. */
package com.torravio.solicitude.common;

import java.sql.Timestamp;

public abstract class AbstractProductApproval {

	public abstract void process(AbstractApproval pAbstractApproval) throws Exception;

	/** No charges are generated. */
	protected void generateCharges(AbstractApproval pAbstractApproval, Integer pInternalSequence, Timestamp pExpiry, Timestamp pNow) {
	}
}
