/* Stand-in for the platform: date arithmetic. */
package com.torravio.common.helper;

import java.sql.Date;
import java.util.Calendar;

public class Dates {

	private final Calendar calendar = Calendar.getInstance();

	public Dates(Date pDate) {
		calendar.setTime(pDate);
	}

	public void addField(int pField, int pAmount) {
		calendar.add(pField, pAmount);
	}

	public Date getDate() {
		return new Date(calendar.getTimeInMillis());
	}
}
