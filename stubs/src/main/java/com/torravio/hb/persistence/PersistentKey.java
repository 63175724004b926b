/* Stand-in for the platform: the base of the composite keys, equal when all their fields are. */
package com.torravio.hb.persistence;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Objects;

public abstract class PersistentKey implements Serializable {

	private static final long serialVersionUID = 1L;

	private Object[] values() {
		Field[] fields = getClass().getDeclaredFields();
		Object[] values = new Object[fields.length];
		try {
			for (int i = 0; i < fields.length; i++) {
				fields[i].setAccessible(true);
				values[i] = fields[i].get(this);
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	@Override
	public boolean equals(Object pOther) {
		return pOther != null && pOther.getClass() == getClass() && Objects.deepEquals(values(), ((PersistentKey) pOther).values());
	}

	@Override
	public int hashCode() {
		return Objects.hash(values());
	}
}
