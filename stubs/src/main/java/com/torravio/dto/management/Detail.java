/* Stand-in for the platform: the request and response message handed to a command. */
package com.torravio.dto.management;

import java.util.ArrayList;
import java.util.List;

public class Detail {

	private final Integer company;

	private String messageId;

	private List<Field> fields = new ArrayList<Field>();

	private List<Table> tables = new ArrayList<Table>();

	public Detail(Integer pCompany) {
		this.company = pCompany;
	}

	public Integer getCompany() {
		return company;
	}

	public void setMessageId(String pMessageId) {
		this.messageId = pMessageId;
	}

	public Field findFieldByName(String pName) {
		return Record.find(fields, pName);
	}

	public Field findFieldByNameCreate(String pName) {
		return Record.findCreate(fields, pName);
	}

	public List<Table> getTables() {
		return tables;
	}

	public Table findTableByName(String pName) {
		for (Table table : tables) {
			if (table.getName().equals(pName)) {
				return table;
			}
		}
		return null;
	}

	public void addTable(Table pTable) {
		tables.add(pTable);
	}

	public void removeTables() {
		tables.clear();
	}

	/** The clone has lists of its own, so removing its tables leaves this detail intact. */
	public Detail cloneMe() {
		Detail clone = new Detail(company);
		clone.messageId = messageId;
		clone.fields = new ArrayList<Field>(fields);
		clone.tables = new ArrayList<Table>(tables);
		return clone;
	}
}
