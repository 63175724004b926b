/* Stand-in for the platform: person look-ups. */
package com.torravio.person.helper;

import com.torravio.common.ApplicationDates;
import com.torravio.common.Helper;
import com.torravio.hb.persistence.person.Tperson;
import com.torravio.hb.persistence.person.TpersonKey;

public class PersonHelper {

	/** The current row of the person, null when absent. */
	public Tperson getPerson(Integer pCpersona) {
		return (Tperson) Helper.getBean(Tperson.class, new TpersonKey(pCpersona, ApplicationDates.DEFAULT_EXPIRY_TIMESTAMP));
	}
}
