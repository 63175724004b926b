/* Stand-in for the platform: the solicitude in course, filled by whoever plays the platform. */
package com.torravio.solicitude.common;

import com.torravio.common.logger.TorravioLogger;
import com.torravio.dto.management.Detail;

import java.sql.Date;

import org.apache.log4j.Logger;

public abstract class AbstractSolicitude {

	private final Long solicitudenumber;

	private final Detail request;

	private final Date accountingDate;

	protected AbstractSolicitude(Long pSolicitudenumber, Detail pRequest, Date pAccountingDate) {
		this.solicitudenumber = pSolicitudenumber;
		this.request = pRequest;
		this.accountingDate = pAccountingDate;
	}

	public Long getSolicitudenumber() {
		return solicitudenumber;
	}

	public Logger getLog() {
		return TorravioLogger.getLogger();
	}

	public Detail getRequest() {
		return request;
	}

	public Integer getCompany() {
		return request.getCompany();
	}

	public Date getAccountingDate() {
		return accountingDate;
	}
}
