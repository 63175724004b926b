/* Stand-in for the platform: the financial transaction in course. */
package com.torravio.fin.helper;

public class TransactionHelper {

	private static final TransactionData TRANSACTION_DATA = new TransactionData();

	public static TransactionData getTransactionData() {
		return TRANSACTION_DATA;
	}
}
