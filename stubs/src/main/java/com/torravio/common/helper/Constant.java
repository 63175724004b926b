/* Stand-in for the platform: shared constants. */
package com.torravio.common.helper;

import java.math.BigDecimal;

public class Constant {

	public static final BigDecimal BD_ZERO = BigDecimal.ZERO;

	public static final Integer BD_ZERO_INTEGER = 0;

	public static final Integer BD_ONE_INTEGER = 1;

	public static final Integer BD_SUBACCOUNT = 0;
}
