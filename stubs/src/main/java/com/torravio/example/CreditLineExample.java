/*
 * Stand-in for the platform: loads the sample bank, sends GetAvailableBalance the TCUENTA query of
 * the sample credit line and prints the summary record.
 */
package com.torravio.example;

import com.torravio.common.Helper;
import com.torravio.creditline.query.GetAvailableBalance;
import com.torravio.dto.management.Criterion;
import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Record;
import com.torravio.dto.management.Table;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class CreditLineExample {

	public static final Integer COMPANY = 2;

	/** Runs sample.sql, one statement a line, in the current session. */
	public static void loadSampleData() throws Exception {
		try (BufferedReader reader = new BufferedReader(
				new InputStreamReader(CreditLineExample.class.getResourceAsStream("/sample.sql"), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (!line.isBlank() && !line.startsWith("--")) {
					Helper.createSQLQuery(line.substring(0, line.lastIndexOf(';'))).executeUpdate();
				}
			}
		}
	}

	public static void main(String[] pArgs) throws Exception {
		loadSampleData();
		Table tcuenta = new Table("TCUENTA", "tcuenta1");
		String[][] criteria = { { "CCUENTA", "1000000001" }, { "CSUBSISTEMA", "06" }, { "CGRUPOPRODUCTO", "01" }, { "CPRODUCTO", "01" },
				{ "CMONEDA", "USD" } };
		for (String[] criterion : criteria) {
			tcuenta.addCriterion(new Criterion(criterion[0], criterion[1]));
		}
		Detail detail = new Detail(COMPANY);
		detail.addTable(tcuenta);
		new GetAvailableBalance().execute(detail);
		Record summary = tcuenta.findRecordByNumber(0);
		String[] names = { "CCUENTA", "PARAMETRO1", "PARAMETRO2", "PARAMETRO3", "PARAMETRO4", "PARAMETRO5", "PARAMETRO6" };
		for (String name : names) {
			System.out.println(name + " = " + summary.findFieldByName(name).getValue());
		}
	}
}
