/* Stand-in for the platform: a named value of a request, converted on reading. */
package com.torravio.dto.management;

import com.torravio.common.BeanManager;

import java.math.BigDecimal;

public class Field {

	private final String name;

	private Object value;

	private Object oldValue;

	public Field(String pName) {
		this.name = pName;
	}

	public Field(String pName, Object pValue) {
		this.name = pName;
		this.value = pValue;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object pValue) {
		this.value = pValue;
	}

	public void setOldValue(Object pOldValue) {
		this.oldValue = pOldValue;
	}

	public void setRealValue(Object pValue) {
		this.value = pValue;
	}

	public String getStringValue() {
		return (String) BeanManager.convertObject(value, String.class);
	}

	public Integer getIntegerValue() {
		return (Integer) BeanManager.convertObject(value, Integer.class);
	}

	public Long getLongValue() {
		return (Long) BeanManager.convertObject(value, Long.class);
	}

	public BigDecimal getBigDecimalValue() {
		return (BigDecimal) BeanManager.convertObject(value, BigDecimal.class);
	}
}
