/* Stand-in for the platform: its log. */
package com.torravio.common.logger;

import org.apache.log4j.Logger;

public class TorravioLogger {

	public static Logger getLogger() {
		return Logger.getLogger("com.torravio");
	}
}
