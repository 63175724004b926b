/* Stand-in for the platform: a business error with its code and formatted message. */
package com.torravio.common.exception;

import java.text.MessageFormat;

public class TorravioException extends Exception {

	private static final long serialVersionUID = 1L;

	public TorravioException(String pCode, String pMessage, Object[] pParams) {
		super(pCode + " " + MessageFormat.format(pMessage, pParams));
	}
}
