/* Stand-in for the platform: the data of a financial transaction; no request carries a value date. */
package com.torravio.fin.helper;

import com.torravio.general.helper.GeneralHelper;
import com.torravio.hb.persistence.acco.Taccount;

import java.sql.Date;

public class TransactionData {

	private final FinancialTransaction financialTransaction = new FinancialTransaction();

	public Taccount getAccount(Integer pCompany, String pAccount) {
		return new GeneralHelper().getTaccount(pAccount, pCompany);
	}

	public FinancialTransaction getFinancialTransaction() {
		return financialTransaction;
	}

	public static class FinancialTransaction {

		private final FinancialRequest financialRequest = new FinancialRequest();

		public FinancialRequest getFinancialRequest() {
			return financialRequest;
		}
	}

	public static class FinancialRequest {

		private Date valuedate;

		public Date getValuedate() {
			return valuedate;
		}
	}
}
