/*
 * Drives the credit-line solicitude and approval steps directly against the sample bank that the
 * base class loads before each test. The solicitude tests build a Detail with a
 * TSOLICITUDLINEASCREDITO table by hand, or leave the table out, and then read back the request
 * records. Two of them subclass SolicitudeCreditLineNormal to replace completeCharges, one to fix
 * the amount it returns and one to capture the amount it is given. The approval test checks its
 * writes with native SQL, and the base class's rollback discards every row written.
 */
package com.torravio.creditline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.torravio.common.Helper;
import com.torravio.common.exception.TorravioException;
import com.torravio.creditline.solicitude.CreditLineApproval;
import com.torravio.creditline.solicitude.SolicitudeCreditLineNormal;
import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Record;
import com.torravio.dto.management.Table;
import com.torravio.solicitude.common.AbstractApproval;
import com.torravio.solicitude.common.AbstractSolicitude;

import java.math.BigDecimal;
import java.sql.Date;

import org.junit.Test;

public class HooksTest extends CreditLineTestBase {

	/**
	 * A fixed request date, so every date expected in this class can be worked out exactly from
	 * it.
	 */
	private static final Date TODAY = Date.valueOf("2026-12-11");

	/**
	 * AbstractSolicitude is abstract, so an empty anonymous subclass gives a concrete instance
	 * that carries the number, the request detail and TODAY.
	 */
	private static AbstractSolicitude solicitude(Long pNumber, Detail pRequest) {
		return new AbstractSolicitude(pNumber, pRequest, TODAY) {};
	}

	@Test
	public void solicitudeCompletesTheRequestRecordOfItsSequence() throws Exception {
		Detail request = new Detail(COMPANY);
		Table table = table(request, "TSOLICITUDLINEASCREDITO");
		// The sequence-2 record is added first, so the step must match on SECUENCIA rather than
		// take the first record; the processor was built with 1.
		Record other = record(table, "SECUENCIA", 2, "PLAZO", 30, "MONTOLINEA", 1000);
		Record mine = record(table, "SECUENCIA", 1, "PLAZO", 90, "MONTOLINEA", 8000);
		new SolicitudeCreditLineNormal(1).process(solicitude(5003L, request));
		assertEquals(5003L, mine.findFieldByName("CSOLICITUD").getValue());
		assertEquals(COMPANY, mine.findFieldByName("CPERSONA_COMPANIA").getValue());
		assertEquals(TODAY, mine.findFieldByName("FSOLICITUD").getValue());
		// PLAZO 90 counted in days from TODAY: 20 days left in December, 31 in January, 28 in
		// February 2027 and 11 in March give 2027-03-11.
		assertEquals(Date.valueOf("2027-03-11"), mine.findFieldByName("FVENCIMIENTO").getValue());
		// With the normal charges step the amount keeps both its value and its type, the Integer
		// 8000 it was given.
		assertEquals(8000, mine.findFieldByName("MONTOLINEA").getValue());
		// The test expects findFieldByName itself to give null, so the sequence-2 record gets no
		// CSOLICITUD field at all.
		assertNull(other.findFieldByName("CSOLICITUD"));
	}

	@Test
	public void solicitudeTakesTheLineAmountTheChargesGiveBack() throws Exception {
		Detail request = new Detail(COMPANY);
		Record mine = record(table(request, "TSOLICITUDLINEASCREDITO"), "SECUENCIA", 1, "PLAZO", 90, "MONTOLINEA", new BigDecimal("8000"));
		// The override returns 7500 whatever it receives, so the test checks that process writes
		// the returned amount back into MONTOLINEA.
		new SolicitudeCreditLineNormal(1) {
			@Override
			protected BigDecimal completeCharges(AbstractSolicitude pSolicitude, String pStatus, BigDecimal pAmount, boolean pCharge) {
				return new BigDecimal("7500");
			}
		}.process(solicitude(5003L, request));
		assertAmount("7500", mine.findFieldByName("MONTOLINEA").getValue());
	}

	@Test
	public void solicitudeWithoutItsTableIsReadFromTheDatabase() throws Exception {
		// A one-element array, because a local that the anonymous class writes must be effectively
		// final. If completeCharges is never called, the slot stays null and assertAmount fails
		// with a NullPointerException.
		BigDecimal[] charged = new BigDecimal[1];
		new SolicitudeCreditLineNormal(1) {
			@Override
			protected BigDecimal completeCharges(AbstractSolicitude pSolicitude, String pStatus, BigDecimal pAmount, boolean pCharge) {
				charged[0] = pAmount;
				return pAmount;
			}
		}.process(solicitude(5002L, new Detail(COMPANY)));
		assertAmount("20000", charged[0]);
	}

	@Test
	public void missingSolicitudeFails() {
		// The whole message is compared, code included, and it names the requested number 999.
		assertEquals("SOL012 NO EXISTE NUMERO DE SOLICITUD 999", assertThrows(TorravioException.class,
				() -> new SolicitudeCreditLineNormal(1).process(solicitude(999L, new Detail(COMPANY)))).getMessage());
	}

	@Test
	public void approvalWritesSubaccountGuaranteesAndLine() throws Exception {
		// Adds a second guarantee to solicitude 5002 so that the approval has two to copy; the
		// expected listing shows that 0900000001 is the first.
		sql("INSERT INTO TSOLICITUDGARANTIAS (csolicitud, secuencia, fhasta, cpersona_compania, ssolicitudgarantia, ccuenta) VALUES (5002, 1, FNCFHASTA, 2, 2, '0900000002')");
		new CreditLineApproval(1).process(new AbstractApproval("1000000002", COMPANY, 5002L, 1, TODAY, "GERENTE") {});
		// Pushes the approval's pending Hibernate writes to the database before the native queries
		// below read it; both run in the one transaction that the base class rolls back.
		Helper.getSession().flush();
		assertEquals("2 0", queryValue("select concat_ws(' ', cpersona_compania, subcuenta) from TSUBCUENTA where ccuenta = '1000000002'"));
		// listagg orders the guarantees by their solicitude sequence so the joined text is stable;
		// each one carries the approving user as its entry user.
		assertEquals("1 0900000001 GERENTE,2 0900000002 GERENTE", queryValue("select listagg(concat_ws(' ', ssolicitudgarantia, ccuenta_garantia,"
				+ " cusuario_ingreso), ',') within group (order by ssolicitudgarantia) from TCUENTAGARANTIASOPERACION where ccuenta = '1000000002'"));
		// All columns are joined into one string. fvencimiento 2027-12-06 is 360 days after
		// 2026-12-11 (365 days to 2027-12-11, less 5), matching the plazo of 360.
		assertEquals("20000.00 360 1 ANU 0 PRO OPERADOR GERENTE 2026-12-11 2026-12-11 2026-12-11 2027-12-06 1 1 0 1",
				queryValue("select concat_ws(' ', montolinea, plazo, numerorenovacion, cfrecuencia_revision, cierreautomatico, corigenfondos,"
						+ " cusuario_ingreso, cusuario_aprobacion, fsolicitud, fapertura, faprobacion, fvencimiento, permiteincrementos,"
						+ " permiterenovacion, renovacionautomatica, revolvente) from TCUENTALINEASCREDITO where ccuenta = '1000000002'"
						+ " and fhasta = FNCFHASTA and cpersona_compania = 2"));
		// Approval also stamps the approver and TODAY back onto the solicitude row.
		assertEquals("GERENTE 2026-12-11", queryValue("select concat_ws(' ', cusuario_aprobacion, faprobacion) from TSOLICITUDLINEASCREDITO"
				+ " where csolicitud = 5002"));
	}
}
