/* Stand-in for the platform: a table of a request, with its criteria and paging. */
package com.torravio.dto.management;

import java.util.ArrayList;
import java.util.List;

public class Table {

	private final String name;

	private final List<Record> records = new ArrayList<Record>();

	private final List<Criterion> criteria = new ArrayList<Criterion>();

	private Integer pageNumber = 1;

	private Integer requestedRecords = 10;

	private String hasMorePages;

	private boolean special;

	private boolean financial;

	public Table(String pName, String pAlias) {
		this.name = pName;
	}

	public String getName() {
		return name;
	}

	public List<Record> getRecords() {
		return records;
	}

	public void clearRecords() {
		records.clear();
	}

	public void addRecord(Record pRecord) {
		records.add(pRecord);
	}

	public Record findRecordByNumber(int pNumber) {
		return records.get(pNumber);
	}

	public int getRecordCount() {
		return records.size();
	}

	public List<Criterion> getCriteria() {
		return criteria;
	}

	public void addCriterion(Criterion pCriterion) {
		criteria.add(pCriterion);
	}

	public Criterion findCriterionByName(String pName) {
		for (Criterion criterion : criteria) {
			if (criterion.getName().equals(pName)) {
				return criterion;
			}
		}
		return null;
	}

	public Integer getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(Integer pPageNumber) {
		this.pageNumber = pPageNumber;
	}

	public Integer getRequestedRecords() {
		return requestedRecords;
	}

	public void setRequestedRecords(Integer pRequestedRecords) {
		this.requestedRecords = pRequestedRecords;
	}

	public String getHasMorePages() {
		return hasMorePages;
	}

	public void setHasMorePages(String pHasMorePages) {
		this.hasMorePages = pHasMorePages;
	}

	public void setSpecial(boolean pSpecial) {
		this.special = pSpecial;
	}

	public boolean isFinancial() {
		return financial;
	}

	public void setFinancial(boolean pFinancial) {
		this.financial = pFinancial;
	}
}
