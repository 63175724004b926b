/* Stand-in for the platform: accounting dates. */
package com.torravio.fin.helper;

import com.torravio.common.ApplicationDates;
import com.torravio.common.Helper;
import com.torravio.hb.persistence.loc.Taccountingdatebranch;
import com.torravio.hb.persistence.loc.TaccountingdatebranchKey;

public class FinancialHelper {

	private static final FinancialHelper INSTANCE = new FinancialHelper();

	public static FinancialHelper getInstance() {
		return INSTANCE;
	}

	/** The current accounting date of the branch. */
	public Taccountingdatebranch getAccountingdate(Integer pCompany, Integer pCsucursal) {
		return (Taccountingdatebranch) Helper.getBean(Taccountingdatebranch.class,
				new TaccountingdatebranchKey(pCompany, pCsucursal, ApplicationDates.DEFAULT_EXPIRY_TIMESTAMP));
	}
}
