/* Stand-in for the platform: date formats and defaults. */
package com.torravio.common.helper;

import com.torravio.common.ApplicationDates;

import java.sql.Timestamp;

public class FormatDates {

	public static Timestamp getDefaultExpiryTimestamp() {
		return ApplicationDates.getDefaultExpiryTimestamp();
	}
}
