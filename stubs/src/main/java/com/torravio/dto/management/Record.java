/* Stand-in for the platform: one record of a table. */
package com.torravio.dto.management;

import java.util.ArrayList;
import java.util.List;

public class Record {

	private final List<Field> fields = new ArrayList<Field>();

	public void addField(Field pField) {
		fields.add(pField);
	}

	public Field findFieldByName(String pName) {
		return find(fields, pName);
	}

	public Field findFieldByNameCreate(String pName) {
		return findCreate(fields, pName);
	}

	static Field find(List<Field> pFields, String pName) {
		for (Field field : pFields) {
			if (field.getName().equals(pName)) {
				return field;
			}
		}
		return null;
	}

	static Field findCreate(List<Field> pFields, String pName) {
		Field field = find(pFields, pName);
		if (field == null) {
			field = new Field(pName);
			pFields.add(field);
		}
		return field;
	}
}
