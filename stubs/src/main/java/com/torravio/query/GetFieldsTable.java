/*
 * Stand-in for the platform: turns a table's criteria into HQL conditions, either its own criteria
 * or those named JOINEDTABLE+FIELD of a joined table.
 */
package com.torravio.query;

import com.torravio.dto.management.Criterion;
import com.torravio.dto.management.Table;

import java.util.ArrayList;
import java.util.List;

public class GetFieldsTable {

	private final String joinedTable;

	private final Table table;

	private final List<Criterion> lCriteria = new ArrayList<Criterion>();

	private String whereAdicional = "";

	public GetFieldsTable(Table pTable) {
		this(null, pTable);
	}

	public GetFieldsTable(String pJoinedTable, Table pTable) {
		this.joinedTable = pJoinedTable;
		this.table = pTable;
	}

	/** Adds " and alias.field = :alias_field" for each criterion that has a value. */
	public void completeCriteria(String pAlias) {
		for (Criterion criterion : table.getCriteria()) {
			String name = criterion.getName();
			int join = name.indexOf('+');
			boolean own = joinedTable == null ? join < 0 : name.startsWith(joinedTable + "+");
			if (!own || criterion.getValue() == null || criterion.getValue().toString().isEmpty()) {
				continue;
			}
			String field = name.substring(join + 1).toLowerCase();
			String parameter = pAlias + "_" + field;
			whereAdicional += " and " + pAlias + "." + field + " = :" + parameter;
			lCriteria.add(new Criterion(parameter, criterion.getValue()));
		}
	}

	public String getWhereAdicional() {
		return whereAdicional;
	}

	public List<Criterion> getLCriteria() {
		return lCriteria;
	}
}
