/* Stand-in for the platform: converts values between the types the fields hold. */
package com.torravio.common;

import java.math.BigDecimal;

public class BeanManager {

	public static Object convertObject(Object pValue, Class<?> pClass) {
		if (pValue == null || pClass.isInstance(pValue)) {
			return pValue;
		}
		String text = pValue.toString().trim();
		if (pClass == String.class) {
			return pValue.toString();
		}
		if (text.isEmpty()) {
			return null;
		}
		BigDecimal number = new BigDecimal(text);
		if (pClass == Integer.class) {
			return number.intValueExact();
		}
		if (pClass == Long.class) {
			return number.longValueExact();
		}
		if (pClass == BigDecimal.class) {
			return number;
		}
		throw new IllegalArgumentException("No conversion to " + pClass.getName());
	}

	public static String joinFields(String pTable, String pField) {
		return pTable + "+" + pField;
	}
}
