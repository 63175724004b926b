/*
 * Stand-in for the platform: an HQL query whose parameters are kept, so it is built anew from the
 * current sentence, parameters and page at each read.
 */
package com.torravio.common.hb;

import com.torravio.common.Helper;

import java.sql.Timestamp;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.query.Query;

public class UtilHB {

	private String sentence;

	private final Map<String, Object> parameters = new LinkedHashMap<String, Object>();

	private boolean readonly;

	private Integer recordperpage;

	private int firstResult;

	public UtilHB() {
	}

	public UtilHB(String pSentence) {
		this.sentence = pSentence;
	}

	public void setSentence(String pSentence) {
		this.sentence = pSentence;
	}

	public void setParameter(String pName, Object pValue) {
		parameters.put(pName, pValue);
	}

	public void setString(String pName, String pValue) {
		setParameter(pName, pValue);
	}

	public void setInteger(String pName, Integer pValue) {
		setParameter(pName, pValue);
	}

	public void setLong(String pName, Long pValue) {
		setParameter(pName, pValue);
	}

	public void setTimestamp(String pName, Timestamp pValue) {
		setParameter(pName, pValue);
	}

	public void setReadonly(boolean pReadonly) {
		this.readonly = pReadonly;
	}

	public void setRecordperpage(Integer pRecordperpage) {
		this.recordperpage = pRecordperpage;
	}

	/** Pages are 1-based; the first row is fixed by the page size in force when the page is set. */
	public void setPage(Integer pPage) {
		this.firstResult = (pPage - 1) * recordperpage;
	}

	@SuppressWarnings("rawtypes")
	private Query build() {
		Query query = Helper.getSession().createQuery(sentence);
		parameters.forEach(query::setParameter);
		query.setReadOnly(readonly);
		if (recordperpage != null) {
			query.setFirstResult(firstResult);
			query.setMaxResults(recordperpage);
		}
		return query;
	}

	@SuppressWarnings("rawtypes")
	public List getList() throws Exception {
		return build().list();
	}

	@SuppressWarnings("rawtypes")
	public List getList(boolean pReadonly) throws Exception {
		return getList();
	}

	public Object getObject() throws Exception {
		return build().uniqueResult();
	}
}
