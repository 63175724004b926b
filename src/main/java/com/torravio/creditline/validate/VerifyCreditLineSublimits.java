/*
 * Validation command that checks each sublimit entered for a credit line against what that
 * subsystem's operations already use. For every record of the TLINEASCREDITOSUBLIMITES table, it
 * sums the used amounts of operations linked to the credit-line account and company whose
 * operation account belongs to the record's subsystem, with both filtered by the default expiry
 * timestamp. It throws COL037 when that sum exceeds the new MONTO. executeReverse returns the
 * detail unchanged.
 */
package com.torravio.creditline.validate;

import com.torravio.common.ApplicationDates;
import com.torravio.common.exception.TorravioException;
import com.torravio.common.hb.UtilHB;
import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Record;
import com.torravio.dto.management.Table;
import com.torravio.processor.maintenance.MaintenanceCommand;

import java.math.BigDecimal;

public class VerifyCreditLineSublimits extends MaintenanceCommand
{

	private static final String HQL_USEDAMOUNT = "SELECT sum(tlc.montoutilizado) FROM com.torravio.hb.persistence.acco.loan.Toperationcreditline tlc, com.torravio.hb.persistence.acco.Taccount tc where tlc.pk.ccuenta_operacion=tc.pk.ccuenta and tc.pk.fhasta=:expireDate and tc.csubsistema=:subsystem and tlc.pk.ccuenta=:account and tlc.pk.cpersona_compania=:company and tlc.pk.fhasta=:expireDate";

	public Detail executeNormal(Detail pDetail) throws Exception
	{
		filldata(pDetail);
		return pDetail;
	}

	private void verifyAmount(String subsystem, BigDecimal usedAmount,
			BigDecimal newAmount) throws TorravioException, Exception
	{
		// For example, a used amount of 500 with a new sublimit of 400 throws COL037 citing 500. A
		// sublimit of 500 or more passes.
		if (usedAmount.compareTo(newAmount) > 0)
		{
			throw new TorravioException("COL037",
					"EL MONTO INGRESADO PARA EL SUBSISTEMA {0} NO PUEDE SER MENOR A {1}",
					new Object[] { subsystem, usedAmount });
		}
	}

	private void filldata(Detail pDetail) throws Exception
	{
		Table table = pDetail.findTableByName("TLINEASCREDITOSUBLIMITES");
		String account = pDetail.findFieldByName("CCUENTA").getStringValue();
		BigDecimal newAmount;
		String subsystem;
		BigDecimal usedAmount;
		UtilHB utilHB = new UtilHB();
		// The query is prepared once, and only the subsystem parameter is rebound for each record.
		// The single expireDate binding applies to both the operation and the account filters.
		utilHB.setSentence(VerifyCreditLineSublimits.HQL_USEDAMOUNT);
		utilHB.setString("account", account);
		utilHB.setInteger("company", pDetail.getCompany());
		utilHB.setTimestamp("expireDate", ApplicationDates.getDefaultExpiryTimestamp());
		for (Record rec : table.getRecords())
		{
			subsystem = rec.findFieldByName("CSUBSISTEMA").getStringValue();
			utilHB.setString("subsystem", subsystem);
			// A null sum, which occurs when the subsystem has no matching operations, counts as
			// zero.
			usedAmount = utilHB.getObject() != null ? (BigDecimal) utilHB
					.getObject() : new BigDecimal("0");
			newAmount = rec.findFieldByName("MONTO").getBigDecimalValue();
			verifyAmount(subsystem, usedAmount, newAmount);
		}
	}

	public Detail executeReverse(Detail pDetail) throws Exception
	{

		return pDetail;
	}

}
