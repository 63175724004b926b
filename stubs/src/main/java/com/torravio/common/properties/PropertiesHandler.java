/* Stand-in for the platform: reads NAME.properties from the classpath. */
package com.torravio.common.properties;

import java.io.InputStream;
import java.util.Properties;

public class PropertiesHandler {

	private final Properties properties = new Properties();

	public PropertiesHandler(String pName) throws Exception {
		try (InputStream in = PropertiesHandler.class.getResourceAsStream("/" + pName + ".properties")) {
			properties.load(in);
		}
	}

	public String getStringValue(String pKey) {
		return properties.getProperty(pKey);
	}
}
