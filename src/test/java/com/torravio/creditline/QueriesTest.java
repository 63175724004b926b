/*
 * Runs the credit line's query classes on the sample bank and checks the fields they fill in the
 * request Detail; it also tests the balance helpers AccountBalances and BalanceTypes. Most tests
 * name a table in a Detail, sometimes with criteria or paging set on it, call execute and read
 * back records. Amounts are compared through assertAmount, so their scale does not matter. Several
 * tests first change the sample data with native SQL to reach a case, and the base class's
 * rollback undoes that after each test. Field names joined with +, such as TPERSONA+NOMBRELEGAL,
 * follow the table+field form that BeanManager.joinFields builds.
 */
package com.torravio.creditline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.torravio.common.Helper;
import com.torravio.creditline.acco.AccountBalances;
import com.torravio.creditline.acco.BalanceTypes;
import com.torravio.creditline.helper.GetTotalCategoryRateBySolicitude;
import com.torravio.creditline.query.GetAvailableBalance;
import com.torravio.creditline.query.GetAvailableWarrantyForCreditLine;
import com.torravio.creditline.query.GetCreditLineAvailableBalance;
import com.torravio.creditline.query.GetCreditLineLimitUsedBalance;
import com.torravio.creditline.query.GetCreditLineforClient;
import com.torravio.creditline.query.ObtainBalanceCreditLine;
import com.torravio.creditline.query.ObtainInformationProduct;
import com.torravio.creditline.query.SolicitudeForRenovation;
import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Table;
import com.torravio.general.helper.GeneralHelper;

import java.sql.Date;

import org.hibernate.Session;
import org.junit.Test;

public class QueriesTest extends CreditLineTestBase {

	/**
	 * Checks PARAMETRO1, PARAMETRO2 and so on of the first record against the expected amounts in
	 * order; a null expected value asserts that the parameter is null.
	 */
	private static void assertParameters(Table pTable, String... pExpected) {
		for (int i = 0; i < pExpected.length; i++) {
			assertAmount(pExpected[i], value(pTable, 0, "PARAMETRO" + (i + 1)));
		}
	}

	/**
	 * Queries LINE as a USD account of subsystem 06 and product 01/01, with the criteria set on
	 * the TCUENTA table. The result must be exactly one record carrying the PARAMETRO fields.
	 */
	private static Table availableBalance() throws Exception {
		Detail detail = new Detail(COMPANY);
		Table tcuenta = table(detail, "TCUENTA", "CCUENTA", LINE, "CSUBSISTEMA", "06", "CGRUPOPRODUCTO", "01", "CPRODUCTO", "01", "CMONEDA", "USD");
		new GetAvailableBalance().execute(detail);
		assertEquals(1, tcuenta.getRecordCount());
		return tcuenta;
	}

	/**
	 * From the figures below, PARAMETRO2 of 7000 is the 10000 limit less the 3000 used, and
	 * PARAMETRO5 of 5000 is that less the 2000 in solicitudes.
	 */
	@Test
	public void availableBalanceSummarizesTheLine() throws Exception {
		// limit 10000, used capital 3000, solicitudes 2000, balance 12000
		assertParameters(availableBalance(), "10000", "7000", "3000", "2000", "5000", "12000");
	}

	@Test
	public void availableBalanceWithoutLimitFallsBackToTheBalance() throws Exception {
		// Deleting every sublimit leaves the line with no limit; the rollback after the test
		// restores the rows.
		sql("DELETE FROM TLINEASCREDITOSUBLIMITES");
		// PARAMETRO1 falls to 0 and PARAMETRO2 to null, while PARAMETRO5 reads 10000, the 12000
		// balance less the 2000 in solicitudes, instead of 5000.
		assertParameters(availableBalance(), "0", null, "3000", "2000", "10000", "12000");
	}

	@Test
	public void creditLineAvailableBalance() throws Exception {
		Detail detail = new Detail(COMPANY);
		// Only the account number is given; the available 12000 lands in a top-level
		// SALDODISPONIBLE field, not in the table.
		record(table(detail, "TCUENTALINEASCREDITO"), "CCUENTA", LINE);
		new GetCreditLineAvailableBalance().execute(detail);
		assertAmount("12000", detail.findFieldByName("SALDODISPONIBLE").getValue());
	}

	@Test
	public void limitUsedBalanceForEachAccount() throws Exception {
		Detail detail = new Detail(COMPANY);
		Table tcuenta = table(detail, "TCUENTA");
		record(tcuenta, "CCUENTA", LINE);
		record(tcuenta, "CCUENTA", "0600000001");
		// The parameters table carries PARAMETRO2 06 as a criterion. The query adds one record to
		// it per TCUENTA record, in the same order: 3000 for LINE and 0 for 0600000001.
		Table parameters = table(detail, "TCONSULTAREPORTEPARAMETROS", "PARAMETRO2", "06");
		new GetCreditLineLimitUsedBalance().execute(detail);
		assertEquals(2, parameters.getRecordCount());
		assertAmount("3000", value(parameters, 0, "PARAMETRO1"));
		assertAmount("0", value(parameters, 1, "PARAMETRO1"));
	}

	/**
	 * Asks for subsystem-10 lines held by person 100 through TCUENTASPERSONA, two records a page,
	 * with pPage counting from 1.
	 */
	private static Table creditLinesForClient(Integer pPage) throws Exception {
		Detail detail = new Detail(COMPANY);
		Table tcuenta = table(detail, "TCUENTA", "CSUBSISTEMA", "10", "TCUENTASPERSONA+CPERSONA", 100);
		tcuenta.setPageNumber(pPage);
		tcuenta.setRequestedRecords(2);
		new GetCreditLineforClient().execute(detail);
		return tcuenta;
	}

	@Test
	public void creditLinesForClient() throws Exception {
		Table tcuenta = creditLinesForClient(1);
		assertEquals(1, tcuenta.getRecordCount());
		assertEquals(LINE, value(tcuenta, 0, "CCUENTA"));
		assertEquals("COMERCIAL ANDINA S.A.", value(tcuenta, 0, "TPERSONA+NOMBRELEGAL"));
		assertAmount("12000", value(tcuenta, 0, "TCONSULTAREPORTEPARAMETROS+PARAMETRO1"));
		// The one sample line brings its holder's legal name, its available balance and its expiry
		// from related tables; HasMorePages is the text 0 or 1.
		assertEquals(Date.valueOf("2027-12-26"), value(tcuenta, 0, "TCUENTALINEASCREDITO+FVENCIMIENTO"));
		assertEquals("USD", value(tcuenta, 0, "CMONEDA"));
		assertEquals("0", tcuenta.getHasMorePages());
	}

	@Test
	public void creditLinesForClientPagesAndLeavesOutAMissingClient() throws Exception {
		for (String[] line : new String[][] { { "1000000002", "100" }, { "1000000003", "999" }, { "1000000004", "100" }, { "1000000005", "100" } }) {
			// Four more lines for holder 100, each added to TCUENTA, TCUENTASPERSONA and
			// TCUENTALINEASCREDITO so that they join as LINE does; 1000000003 names client 999,
			// and the query leaves it out.
			sql("INSERT INTO TCUENTA (ccuenta, fhasta, cpersona_compania, csubsistema, cmoneda, cpersona_cliente) VALUES ('" + line[0]
					+ "', FNCFHASTA, 2, '10', 'USD', " + line[1] + ")");
			sql("INSERT INTO TCUENTASPERSONA (ccuenta, fhasta, cpersona_compania, cpersona) VALUES ('" + line[0] + "', FNCFHASTA, 2, 100)");
			sql("INSERT INTO TCUENTALINEASCREDITO (ccuenta, fhasta, cpersona_compania) VALUES ('" + line[0] + "', FNCFHASTA, 2)");
		}
		// Page one holds LINE and then 1000000002, with more pages to come.
		Table first = creditLinesForClient(1);
		assertEquals(2, first.getRecordCount());
		assertEquals("1000000002", value(first, 1, "CCUENTA"));
		assertEquals("1", first.getHasMorePages());
		// Page two spans 1000000003 and 1000000004 but returns only 1000000004, and HasMorePages
		// is still 1. The dropped account thus still takes a slot in the paging, so a page may
		// hold fewer records than requested.
		Table second = creditLinesForClient(2);
		assertEquals(1, second.getRecordCount());
		assertEquals("1000000004", value(second, 0, "CCUENTA"));
		assertEquals("1", second.getHasMorePages());
		// Page three reaches 1000000005, the last line, so there are no more pages.
		assertEquals("0", creditLinesForClient(3).getHasMorePages());
	}

	@Test
	public void balanceOfCreditLine() throws Exception {
		Detail detail = new Detail(COMPANY);
		// The query reads the account from NUMEROCTA and fills the two fields created empty beside
		// it.
		detail.findFieldByNameCreate("NUMEROCTA").setValue(LINE);
		detail.findFieldByNameCreate("SALDOUTILIZADO");
		detail.findFieldByNameCreate("SALDODISPONIBLE");
		new ObtainBalanceCreditLine().execute(detail);
		assertAmount("3000", detail.findFieldByName("SALDOUTILIZADO").getValue());
		assertAmount("12000", detail.findFieldByName("SALDODISPONIBLE").getValue());
	}

	/**
	 * Products of subsystem 06 in USD, with pRequested records on each page.
	 */
	private static Table products(Integer pPage, Integer pRequested) throws Exception {
		Detail detail = new Detail(COMPANY);
		Table products = table(detail, "TPRODUCTOMONEDA", "CSUBSISTEMA", "06", "CMONEDA", "USD");
		products.setPageNumber(pPage);
		products.setRequestedRecords(pRequested);
		new ObtainInformationProduct().execute(detail);
		return products;
	}

	@Test
	public void productsOfSubsystemAndCurrency() throws Exception {
		Table products = products(1, 10);
		// Two products: CONSUMO ORDINARIO of group 01 CONSUMO comes first, then COMERCIAL
		// ORDINARIO, with the descriptions taken from the group and product tables.
		assertEquals(2, products.getRecordCount());
		assertEquals("01", value(products, 0, "CGRUPOPRODUCTO"));
		assertEquals("CONSUMO", value(products, 0, "TGRUPOSPRODUCTO+DESCRIPCION"));
		assertEquals("01", value(products, 0, "CPRODUCTO"));
		assertEquals("CONSUMO ORDINARIO", value(products, 0, "TPRODUCTO+DESCRIPCION"));
		assertEquals("06", value(products, 0, "CSUBSISTEMA"));
		assertEquals("COMERCIAL ORDINARIO", value(products, 1, "TPRODUCTO+DESCRIPCION"));
	}

	@Test
	public void productsPages() throws Exception {
		// At one record a page, page one has more, and page two holds the COMERCIAL product and is
		// the last.
		assertEquals("1", products(1, 1).getHasMorePages());
		Table second = products(2, 1);
		assertEquals(1, second.getRecordCount());
		assertEquals("COMERCIAL", value(second, 0, "TGRUPOSPRODUCTO+DESCRIPCION"));
		assertEquals("0", second.getHasMorePages());
	}

	@Test
	public void productsWithoutTheirTableLeaveTheDetail() throws Exception {
		Detail detail = new Detail(COMPANY);
		// Without a TPRODUCTOMONEDA table the query returns the same detail and adds no table.
		assertSame(detail, new ObtainInformationProduct().execute(detail));
		assertEquals(0, detail.getTables().size());
	}

	@Test
	public void warrantiesOfTheHolders() throws Exception {
		// A second warranty account, of subsystem 09 and status 004, for holder 200, with type
		// PRE. The query finds no description for that type, so DTIPOGARANTIA comes back null.
		sql("INSERT INTO TCUENTA (ccuenta, fhasta, cpersona_compania, csubsistema, cestatuscuenta, cpersona_cliente) VALUES ('0900000002', FNCFHASTA, 2, '09', '004', 200)");
		sql("INSERT INTO TCUENTAGARANTIAS (ccuenta, fhasta, secuencia, cpersona_compania, ctipogarantia, ctipobien, valorcomercial, valormaximo) VALUES ('0900000002', FNCFHASTA, 1, 2, 'PRE', 2, 500, 400)");
		Detail detail = new Detail(COMPANY);
		Table holders = table(detail, "TSOLICITUDPERSONAS");
		record(holders, "CPERSONA", 100);
		record(holders, "CPERSONA", 200);
		// The warranties table starts empty, and the query fills it with one record per warranty
		// of the listed holders.
		Table warranties = table(detail, "TCUENTAGARANTIAS");
		new GetAvailableWarrantyForCreditLine().execute(detail);
		assertEquals(2, warranties.getRecordCount());
		assertEquals("0900000001", value(warranties, 0, "CCUENTA"));
		assertEquals("HIPOTECA", value(warranties, 0, "DTIPOGARANTIA"));
		assertEquals("INMUEBLE", value(warranties, 0, "DTIPOBIEN"));
		// Sample warranty 0900000001 of holder 100 has a commercial value of 20000 and an
		// admissible value of 16000.
		assertAmount("20000", value(warranties, 0, "VALORCOMERCIAL"));
		assertAmount("16000", value(warranties, 0, "VALORADMISIBLE"));
		assertEquals("CASA EN QUITO", value(warranties, 0, "DETALLE"));
		assertEquals("PRE", value(warranties, 1, "CTIPOGARANTIA"));
		assertNull(value(warranties, 1, "DTIPOGARANTIA"));
	}

	private static Detail renovation(String pRenova) throws Exception {
		Detail detail = new Detail(COMPANY);
		detail.findFieldByNameCreate("RENOVA").setValue(pRenova);
		for (String name : new String[] { "TSOLICITUDPERSONAS", "TSOLICITUD", "TSOLICITUDLINEASCREDITO", "TSOLICITUDGARANTIAS",
				"TSOLICITUDOBSERVACIONES", "TSOLICITUDLIQUIDACION" }) {
			// Every one of the six tables gets the same four fields; SECUENCIA shows what
			// renovation keeps.
			record(table(detail, name), "CSOLICITUD", 5002, "FHASTA", "2999-12-31", "VERSIONCONTROL", 3, "SECUENCIA", 1);
		}
		return new SolicitudeForRenovation().execute(detail);
	}

	@Test
	public void renovationBlanksTheSolicitude() throws Exception {
		// RENOVA 1 turns CSOLICITUD, FHASTA and VERSIONCONTROL into empty strings in every table,
		// while SECUENCIA keeps its 1.
		for (Table table : renovation("1").getTables()) {
			assertEquals("", value(table, 0, "CSOLICITUD"));
			assertEquals("", value(table, 0, "FHASTA"));
			assertEquals("", value(table, 0, "VERSIONCONTROL"));
			assertEquals(1, value(table, 0, "SECUENCIA"));
		}
	}

	@Test
	public void noRenovationLeavesTheSolicitude() throws Exception {
		// RENOVA 0 leaves the given values as they were.
		for (Table table : renovation("0").getTables()) {
			assertEquals(5002, value(table, 0, "CSOLICITUD"));
			assertEquals(3, value(table, 0, "VERSIONCONTROL"));
		}
	}

	private static Table rates(String pSource) throws Exception {
		// Gives solicitude 5003, sequence 1, a single INTERES rate of 7.25.
		sql("INSERT INTO TSOLICITUDTASACATEGORIA (csolicitud, secuencia, cpersona_compania, categoria, tasa) VALUES (5003, 1, 2, 'INTERES', 7.25)");
		Detail detail = new Detail(COMPANY);
		Table source = table(detail, pSource);
		// The keys come once as strings and once as Long and Integer, and both forms must give a
		// total.
		record(source, "CSOLICITUD", "5001", "SECUENCIA", "1");
		record(source, "CSOLICITUD", 5003L, "SECUENCIA", 1);
		Table tasa = table(detail, "TASA");
		// A leftover TASA record. The count of 2 afterwards, with 10 at the first position, shows
		// the query replaces it with one record per source record.
		record(tasa, "TASATOTAL", "stale");
		new GetTotalCategoryRateBySolicitude().execute(detail);
		assertEquals(2, tasa.getRecordCount());
		return tasa;
	}

	@Test
	public void totalRateOfEachSolicitude() throws Exception {
		Table tasa = rates("TSOLICITUD");
		// Solicitude 5001's rates total 10 in the sample data, and 5003's only rate is 7.25.
		assertAmount("10", value(tasa, 0, "TASATOTAL"));
		assertAmount("7.25", value(tasa, 1, "TASATOTAL"));
	}

	@Test
	public void totalRateReadsCreditOperationsWithoutSolicitudeTable() throws Exception {
		// The same keys under TSOLICITUDCREDITOOPERACIONES give the same total of 10 for 5001.
		assertAmount("10", value(rates("TSOLICITUDCREDITOOPERACIONES"), 0, "TASATOTAL"));
	}

	@Test
	public void clonedBalancesAreTheirOwn() throws Exception {
		AccountBalances balances = new AccountBalances(new GeneralHelper().getTaccount(LINE, COMPANY), Date.valueOf("2026-12-11"));
		AccountBalances copy = balances.cloneMe();
		// The native update goes around the session, so the loaded Tbalance entities are refreshed
		// from the database to pick up the new 1.
		sql("UPDATE TSALDO SET saldo = 1 WHERE categoria = 'LINCRE'");
		Session session = Helper.getSession();
		session.createQuery("from Tbalance").list().forEach(session::refresh);
		// The original now reports 1, so it reads through to the refreshed rows, while the copy
		// keeps 12000 and 3000 because cloneMe copied the values.
		assertAmount("1", balances.getAvailableBalance());
		assertAmount("12000", copy.getAvailableBalance());
		assertAmount("3000", copy.getUsedBalance());
	}

	@Test
	public void balanceTypeOfCategory() throws Exception {
		// LINCRE and UTLZDO map to the two balance types, and another category such as CAP gives
		// null.
		assertSame(BalanceTypes.AVAILABLE_BALANCE, BalanceTypes.getBalanceTypes("LINCRE"));
		assertSame(BalanceTypes.USED_BALANCE, BalanceTypes.getBalanceTypes("UTLZDO"));
		assertNull(BalanceTypes.getBalanceTypes("CAP"));
	}
}
