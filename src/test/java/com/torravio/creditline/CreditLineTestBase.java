package com.torravio.creditline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torravio.common.Helper;
import com.torravio.dto.management.Criterion;
import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Record;
import com.torravio.dto.management.Table;
import com.torravio.example.CreditLineExample;

import java.math.BigDecimal;

import org.hibernate.Session;
import org.junit.After;
import org.junit.Before;

/**
 * Each test runs on the sample bank, in a transaction rolled back afterwards.
 */
public abstract class CreditLineTestBase {

	/**
	 * The company every detail is built for; the SQL in the tests writes company 2, which the
	 * assertions assume is the same one.
	 */
	protected static final Integer COMPANY = CreditLineExample.COMPANY;

	/**
	 * The credit line account whose sample balances most expectations rest on.
	 */
	protected static final String LINE = "1000000001";

	@Before
	public void loadSampleData() throws Exception {
		CreditLineExample.loadSampleData();
	}

	@After
	public void rollback() {
		// Rolling back undoes the sample data and every test write, so each test sees only what
		// loadSampleData put there.
		Session session = Helper.getSession();
		session.getTransaction().rollback();
		session.close();
	}

	protected static void sql(String pSql) {
		Helper.createSQLQuery(pSql).executeUpdate();
	}

	protected static Object queryValue(String pSql) {
		return Helper.createSQLQuery(pSql).uniqueResult();
	}

	/** Adds to the detail a table with the given criteria, as name, value pairs. */
	protected static Table table(Detail pDetail, String pName, Object... pCriteria) {
		Table table = new Table(pName, pName.toLowerCase());
		// Arguments come in name, value pairs: an odd count throws ArrayIndexOutOfBoundsException
		// and a name that is not a String throws ClassCastException.
		for (int i = 0; i < pCriteria.length; i += 2) {
			table.addCriterion(new Criterion((String) pCriteria[i], pCriteria[i + 1]));
		}
		pDetail.addTable(table);
		return table;
	}

	/** Adds to the table a record with the given fields, as name, value pairs. */
	protected static Record record(Table pTable, Object... pFields) {
		Record record = new Record();
		for (int i = 0; i < pFields.length; i += 2) {
			record.findFieldByNameCreate((String) pFields[i]).setValue(pFields[i + 1]);
		}
		pTable.addRecord(record);
		return record;
	}

	/** An amount compared without its scale; null expects null. */
	protected static void assertAmount(String pExpected, Object pActual) {
		if (pExpected == null) {
			assertNull(pActual);
		} else {
			// Stripping the scale lets "20000.00" match "20000", and toPlainString keeps 2E+4
			// printed as "20000"; an actual value that is not a BigDecimal throws
			// ClassCastException.
			assertEquals(pExpected, ((BigDecimal) pActual).stripTrailingZeros().toPlainString());
		}
	}

	/**
	 * Tests pass 0 for the first record.
	 */
	protected static Object value(Table pTable, int pRecord, String pField) {
		return pTable.findRecordByNumber(pRecord).findFieldByName(pField).getValue();
	}
}
