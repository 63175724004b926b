/* Stand-in for the platform: account look-ups. */
package com.torravio.general.helper;

import com.torravio.common.ApplicationDates;
import com.torravio.common.Helper;
import com.torravio.hb.persistence.acco.Taccount;
import com.torravio.hb.persistence.acco.TaccountKey;

public class GeneralHelper {

	/** The current row of the account. */
	public Taccount getTaccount(String pAccount, Integer pCompany) {
		return (Taccount) Helper.getBean(Taccount.class, new TaccountKey(pAccount, ApplicationDates.DEFAULT_EXPIRY_TIMESTAMP, pCompany));
	}
}
