/* Stand-in for the platform: the balance data of the transaction in course. */
package com.torravio.balance.helper;

public class TransactionBalance {

	private static BalanceData balanceData;

	public static BalanceData getBalanceData() {
		if (balanceData == null) {
			balanceData = new BalanceData();
		}
		return balanceData;
	}

	public static void setBalanceData(BalanceData pBalanceData) {
		balanceData = pBalanceData;
	}
}
