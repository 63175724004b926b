/* Stand-in for the platform: a record holding a bean's properties, its key's flattened in. */
package com.torravio.common.dtoutils;

import com.torravio.dto.management.Field;
import com.torravio.dto.management.Record;

import java.lang.reflect.Modifier;

public class RecordUtil {

	private final Record record = new Record();

	public RecordUtil(Object pBean) throws Exception {
		addFields(pBean);
	}

	private void addFields(Object pBean) throws Exception {
		for (java.lang.reflect.Field property : pBean.getClass().getDeclaredFields()) {
			if (Modifier.isStatic(property.getModifiers())) {
				continue;
			}
			property.setAccessible(true);
			Object value = property.get(pBean);
			if (property.getName().equals("pk")) {
				addFields(value);
			} else {
				record.addField(new Field(property.getName().toUpperCase(), value));
			}
		}
	}

	public Record getRecord() {
		return record;
	}
}
