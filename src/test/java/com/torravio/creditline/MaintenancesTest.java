/*
 * Runs the credit line's maintenance commands one at a time through executeNormal, on Detail
 * objects built by hand over the sample bank. Side effects are read from static collectors:
 * MaintenanceProcessor.EXECUTED holds the financial details a command posts, and MailMessage.SENT
 * holds the mails sent. Both outlive a single test, so each test that reads them clears them
 * first. Validation commands either hand back the very detail they were given or throw a
 * TorravioException, whose full message assertError compares.
 */
package com.torravio.creditline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.torravio.common.MailMessage;
import com.torravio.common.exception.TorravioException;
import com.torravio.creditline.fin.FinancialCreditlineWarranties;
import com.torravio.creditline.maintenance.SolicitudeEmailNotification;
import com.torravio.creditline.maintenance.SublimitCreditLineSequence;
import com.torravio.creditline.validate.VerifyCreditLineDecreaseAmount;
import com.torravio.creditline.validate.VerifyCreditLineSublimits;
import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Table;
import com.torravio.processor.maintenance.MaintenanceCommand;
import com.torravio.processor.maintenance.MaintenanceProcessor;

import java.text.NumberFormat;

import org.junit.Test;

public class MaintenancesTest extends CreditLineTestBase {

	/**
	 * A detail of the test company holding one top-level field; the other builders start from it.
	 */
	private static Detail detail(String pName, Object pValue) {
		Detail detail = new Detail(COMPANY);
		detail.findFieldByNameCreate(pName).setValue(pValue);
		return detail;
	}

	/**
	 * Joins the values of the first record's named fields with single spaces. A field missing from
	 * the record ends in a NullPointerException, because value reads straight off the field.
	 */
	private static String fields(Table pTable, String... pNames) {
		StringBuilder text = new StringBuilder();
		for (String name : pNames) {
			text.append(value(pTable, 0, name)).append(' ');
		}
		return text.toString().trim();
	}

	/**
	 * Compares the whole exception message, so the code, the wording and any formatted number must
	 * all match.
	 */
	private static void assertError(String pMessage, MaintenanceCommand pCommand, Detail pDetail) {
		assertEquals(pMessage, assertThrows(TorravioException.class, () -> pCommand.executeNormal(pDetail)).getMessage());
	}

	/**
	 * Both amounts go in as strings, for the line LINE.
	 */
	private static Detail decrease(String pLine, String pDecrease) {
		Detail detail = detail("CCUENTA", LINE);
		detail.findFieldByNameCreate("MONTOLINEA").setValue(pLine);
		detail.findFieldByNameCreate("MONTODISMINUCION").setValue(pDecrease);
		return detail;
	}

	/**
	 * Takes subsystem and amount pairs; an odd count ends in an ArrayIndexOutOfBoundsException at
	 * the last pair.
	 */
	private static Detail sublimits(Object... pSubsystemAmounts) {
		Detail detail = detail("CCUENTA", LINE);
		Table table = table(detail, "TLINEASCREDITOSUBLIMITES");
		for (int i = 0; i < pSubsystemAmounts.length; i += 2) {
			record(table, "CSUBSISTEMA", pSubsystemAmounts[i], "MONTO", pSubsystemAmounts[i + 1]);
		}
		return detail;
	}

	@Test
	public void warrantiesPostOneFinancialDetailEach() throws Exception {
		// EXECUTED is static and keeps what earlier tests posted; clearing it makes the count
		// below this test's own.
		MaintenanceProcessor.EXECUTED.clear();
		// A second warranty account, of type PRE and asset kind 2, so that the two posted details
		// differ; the HIP and 1 of 0900000001 come from the sample data.
		sql("INSERT INTO TCUENTAGARANTIAS (ccuenta, fhasta, secuencia, cpersona_compania, ctipogarantia, ctipobien) VALUES ('0900000002', FNCFHASTA, 1, 2, 'PRE', 2)");
		Detail detail = detail("CMONEDA", "USD");
		Table warranties = table(detail, "TCUENTAGARANTIASOPERACION");
		record(warranties, "CCUENTA_GARANTIA", "0900000001", "VALORGARANTIZADO", "16000");
		record(warranties, "CCUENTA_GARANTIA", "0900000002", "VALORGARANTIZADO", "4000.50");
		// The command hands back the detail it got, still with its single table, and posts each
		// warranty as a separate detail.
		assertSame(detail, new FinancialCreditlineWarranties().executeNormal(detail));
		assertEquals(1, detail.getTables().size());
		assertEquals(2, MaintenanceProcessor.EXECUTED.size());
		// VALOR keeps the text it was given, so 4000.50 keeps its trailing zero, and both currency
		// fields take the detail's USD.
		String[] expected = { "0900000001 16000 3 USD USD 1 HIP", "0900000002 4000.50 3 USD USD 2 PRE" };
		for (int i = 0; i < expected.length; i++) {
			Detail posted = MaintenanceProcessor.EXECUTED.get(i);
			// Each posted detail holds only its FINANCIERO table.
			assertEquals(1, posted.getTables().size());
			assertEquals(expected[i], fields(posted.findTableByName("FINANCIERO"), "CUENTA", "VALOR", "CODIGO", "MONEDAORIGINAL",
					"MONEDACUENTA", "TIPOBIEN", "TIPOGARANTIA"));
		}
	}

	@Test
	public void warrantiesWithoutTheirTableLeaveTheDetail() throws Exception {
		MaintenanceProcessor.EXECUTED.clear();
		Detail detail = detail("CMONEDA", "USD");
		// A table of another name: without a TCUENTAGARANTIASOPERACION table the command posts
		// nothing and leaves the detail with its one table.
		table(detail, "TCUENTA");
		assertSame(detail, new FinancialCreditlineWarranties().executeNormal(detail));
		assertEquals(1, detail.getTables().size());
		assertTrue(MaintenanceProcessor.EXECUTED.isEmpty());
	}

	@Test
	public void mailGoesOutForEachApprovedSolicitude() throws Exception {
		// SENT is a static list that only grows as mails are sent, so it is cleared first.
		MailMessage.SENT.clear();
		Detail detail = new Detail(COMPANY);
		Table solicitudes = table(detail, "TSOLICITUD");
		// Two records with status 006 and condition APB give two mails, each with the same fixed
		// address, subject and text.
		record(solicitudes, "CESTATUSSOLICITUD", "006", "CCONDICIONOPERATIVA", "APB");
		record(solicitudes, "CESTATUSSOLICITUD", "006", "CCONDICIONOPERATIVA", "APB");
		new SolicitudeEmailNotification().executeNormal(detail);
		assertEquals(2, MailMessage.SENT.size());
		for (MailMessage mail : MailMessage.SENT) {
			assertEquals("lineas.credito@torravio.example|Solicitud de línea de crédito aprobada|La solicitud de línea de crédito fue aprobada.",
					mail.getTo() + "|" + mail.getSubject() + "|" + mail.getText());
		}
	}

	@Test
	public void noMailForOtherSolicitudes() throws Exception {
		MailMessage.SENT.clear();
		Detail detail = new Detail(COMPANY);
		Table solicitudes = table(detail, "TSOLICITUD");
		record(solicitudes, "CESTATUSSOLICITUD", "001", "CCONDICIONOPERATIVA", "APB");
		// Neither record qualifies: the first has status 001 and the second writes its condition
		// in lower case, so the condition check is case-sensitive.
		record(solicitudes, "CESTATUSSOLICITUD", "006", "CCONDICIONOPERATIVA", "apb");
		new SolicitudeEmailNotification().executeNormal(detail);
		assertTrue(MailMessage.SENT.isEmpty());
	}

	@Test
	public void sublimitsNumberedAfterTheStoredMaximum() throws Exception {
		Detail detail = detail("CCUENTA", LINE);
		Table table = table(detail, "TLINEASCREDITOSUBLIMITES");
		// A null and an empty SSUBLIMITE both count as blank and get numbers in record order, 3
		// then 4, following what is stored for LINE.
		record(table, "SSUBLIMITE", null);
		record(table, "SSUBLIMITE", "");
		new SublimitCreditLineSequence().executeNormal(detail);
		assertEquals(3, value(table, 0, "SSUBLIMITE"));
		assertEquals(4, value(table, 1, "SSUBLIMITE"));
	}

	@Test
	public void sublimitsWithANumberKeepIt() throws Exception {
		Detail detail = detail("CCUENTA", LINE);
		Table table = table(detail, "TLINEASCREDITOSUBLIMITES");
		// A number already given is kept and does not move the counter: the blank record still
		// gets 3, not 8.
		record(table, "SSUBLIMITE", 7);
		record(table, "SSUBLIMITE", null);
		new SublimitCreditLineSequence().executeNormal(detail);
		assertEquals(7, value(table, 0, "SSUBLIMITE"));
		assertEquals(3, value(table, 1, "SSUBLIMITE"));
	}

	@Test
	public void decreaseWithinTheLinePasses() throws Exception {
		// A decrease of 5000 on a 20000 line is accepted, and the same detail comes back.
		Detail detail = decrease("20000", "5000");
		assertSame(detail, new VerifyCreditLineDecreaseAmount().executeNormal(detail));
	}

	@Test
	public void decreaseBeyondTheLineFails() {
		// 600 is above the 500 that the message names as the largest decrease allowed for LINE
		// when the line amount is 15500.
		assertError("COL036 EL MONTO DE DISMINUCIÓN PARA LA LÍNEA DE CRÉDITO 1000000001 NO PUEDE SER MAYOR A 500",
				new VerifyCreditLineDecreaseAmount(), decrease("15500", "600"));
	}

	@Test
	public void sublimitsCoveringWhatIsUsedPass() throws Exception {
		// The failing case below shows that 3000 is the floor for subsystem 06, so exactly 3000
		// passes; 0 passes for subsystem 10.
		Detail detail = sublimits("06", "3000", "10", "0");
		assertSame(detail, new VerifyCreditLineSublimits().executeNormal(detail));
	}

	@Test
	public void sublimitBelowWhatIsUsedFails() {
		// The expected amount is formatted with the default-locale NumberFormat, so the compared
		// text depends on the JVM's locale, for example 3,000 under an English one. 2999 is one
		// below the floor.
		assertError("COL037 EL MONTO INGRESADO PARA EL SUBSISTEMA 06 NO PUEDE SER MENOR A " + NumberFormat.getInstance().format(3000),
				new VerifyCreditLineSublimits(), sublimits("06", "2999"));
	}
}
