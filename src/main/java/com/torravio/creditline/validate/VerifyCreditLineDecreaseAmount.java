/*
 * Validation command that rejects a credit-line decrease larger than the line's unused amount.
 * executeNormal reads the account, decrease and line amounts from the detail and sums the limit
 * amounts stored for that account and company under the default expiry timestamp. It throws COL036
 * when used plus decrease exceeds the line. executeReverse returns the detail unchanged.
 */
package com.torravio.creditline.validate;

import com.torravio.common.ApplicationDates;
import com.torravio.common.exception.TorravioException;
import com.torravio.common.hb.UtilHB;
import com.torravio.dto.management.Detail;
import com.torravio.processor.maintenance.MaintenanceCommand;

import java.math.BigDecimal;

public class VerifyCreditLineDecreaseAmount extends MaintenanceCommand
{

	private String account;

	private BigDecimal decreaseAmount;

	private BigDecimal lineAmount;

	private BigDecimal usedAmount;

	private static final String HQL_USEDAMOUNT = "select sum(t.monto) from com.torravio.hb.persistence.acco.loan.Tlimitcreditline t where t.pk.ccuenta=:account and t.pk.cpersona_compania=:company and t.pk.fhasta=:expireDate";

	public Detail executeNormal(Detail pDetail) throws Exception
	{
		filldata(pDetail);
		verifyAmount();
		return pDetail;
	}

	private void verifyAmount() throws TorravioException, Exception
	{
		if (usedAmount.add(decreaseAmount).compareTo(lineAmount) > 0)
		{
			throw new TorravioException("COL036",
					"EL MONTO DE DISMINUCIÓN PARA LA LÍNEA DE CRÉDITO {0} NO PUEDE SER MAYOR A {1}",
					new Object[] { account, lineAmount.subtract(usedAmount) });
		}
	}

	private void filldata(Detail pDetail) throws Exception
	{
		account = pDetail.findFieldByName("CCUENTA").getStringValue();
		decreaseAmount = new BigDecimal(pDetail.findFieldByName("MONTODISMINUCION")
				.getStringValue());
		lineAmount = new BigDecimal(pDetail.findFieldByName("MONTOLINEA")
				.getStringValue());

		UtilHB utilHB = new UtilHB();
		utilHB.setSentence(VerifyCreditLineDecreaseAmount.HQL_USEDAMOUNT);
		utilHB.setString("account", account);
		utilHB.setInteger("company", pDetail.getCompany());
		utilHB.setTimestamp("expireDate", ApplicationDates.getDefaultExpiryTimestamp());
		// The sum is null when no limit rows match, so the used amount falls back to zero.
		usedAmount = utilHB.getObject() != null ? (BigDecimal) utilHB
				.getObject() : new BigDecimal("0");
	}

	public Detail executeReverse(Detail pDetail) throws Exception
	{

		return pDetail;
	}

}
