package com.torravio.creditline;

import static org.junit.Assert.assertEquals;

import com.torravio.creditline.query.GetAvailableBalance;
import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Table;

import org.junit.Test;

public class QueriesTest extends CreditLineTestBase {

	private static void assertParameters(Table pTable, String... pExpected) {
		for (int i = 0; i < pExpected.length; i++) {
			assertAmount(pExpected[i], value(pTable, 0, "PARAMETRO" + (i + 1)));
		}
	}

	private static Table availableBalance() throws Exception {
		Detail detail = new Detail(COMPANY);
		Table tcuenta = table(detail, "TCUENTA", "CCUENTA", LINE, "CSUBSISTEMA", "06", "CGRUPOPRODUCTO", "01", "CPRODUCTO", "01", "CMONEDA", "USD");
		new GetAvailableBalance().execute(detail);
		assertEquals(1, tcuenta.getRecordCount());
		return tcuenta;
	}

	@Test
	public void availableBalanceSummarizesTheLine() throws Exception {
		// limit 10000, used capital 3000, solicitudes 2000, balance 12000
		assertParameters(availableBalance(), "10000", "7000", "3000", "2000", "5000", "12000");
	}
}
