/* Stand-in for the platform: the approval in course, filled by whoever plays the platform. */
package com.torravio.solicitude.common;

import java.sql.Date;

public abstract class AbstractApproval {

	private final String accountnumber;

	private final Integer company;

	private final Long solicitudeNumber;

	private final Integer internalSequence;

	private final Date accountingDate;

	private final String approvingUser;

	protected AbstractApproval(String pAccountnumber, Integer pCompany, Long pSolicitudeNumber, Integer pInternalSequence,
			Date pAccountingDate, String pApprovingUser) {
		this.accountnumber = pAccountnumber;
		this.company = pCompany;
		this.solicitudeNumber = pSolicitudeNumber;
		this.internalSequence = pInternalSequence;
		this.accountingDate = pAccountingDate;
		this.approvingUser = pApprovingUser;
	}

	public String getAccountnumber() {
		return accountnumber;
	}

	public Integer getCompany() {
		return company;
	}

	public Long getSolicitudeNumber() {
		return solicitudeNumber;
	}

	public Integer getInternalSequence() {
		return internalSequence;
	}

	public Date getAccountingDate() {
		return accountingDate;
	}

	public String getApprovingUser() {
		return approvingUser;
	}
}
