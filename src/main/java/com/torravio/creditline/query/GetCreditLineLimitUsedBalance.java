/*
 * Query command that handles each TCUENTA record in turn. For each one it sums the used amounts of
 * the credit-line operations tied to that account, counting only operations whose operation
 * account is in the subsystem given by the PARAMETRO2 criterion of TCONSULTAREPORTEPARAMETROS.
 * That table's records are cleared, and then one PARAMETRO1 record per account is added in
 * TCUENTA's order.
 */
package com.torravio.creditline.query;

import com.torravio.common.ApplicationDates;
import com.torravio.common.hb.UtilHB;
import com.torravio.common.helper.Constant;
import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Field;
import com.torravio.dto.management.Record;
import com.torravio.dto.management.Table;
import com.torravio.processor.query.QueryCommand;

import java.math.BigDecimal;

public class GetCreditLineLimitUsedBalance extends QueryCommand {

	private static final long serialVersionUID = 1L;

	private Table table;

	private final static String HQL_USED_BALANCE =
		"select sum(ocl.montoutilizado) " +
				"from com.torravio.hb.persistence.acco.loan.Toperationcreditline ocl, com.torravio.hb.persistence.acco.Taccount a " +
					"where ocl.pk.ccuenta=:account and " +
						"ocl.pk.ccuenta_operacion=a.pk.ccuenta and " +
							"ocl.pk.cpersona_compania=:company and " +
								"ocl.pk.fhasta=:expireDate and " +
									"a.pk.fhasta=:expireDate and " +
										"a.pk.cpersona_compania=:company and " +
											"a.csubsistema=:subsystem";

	public Detail execute(final Detail pDetail) throws Exception {

		this.table = pDetail.findTableByName("TCUENTA");
		fillTable(pDetail);

		return pDetail;
	}

	/**
	 * Llena los parametros con el saldo utilizado de cada cuenta
	 * @param pDetail
	 * @throws Exception
	 */
	private void fillTable(final Detail pDetail) throws Exception {

		Integer company = pDetail.getCompany();
		String account = null;
		Iterable<Record> records = this.table.getRecords();

		Table parameters = pDetail.findTableByName("TCONSULTAREPORTEPARAMETROS");
		// The subsystem is captured before the same table is cleared and reused for output.
		String subsystem = parameters.findCriterionByName("PARAMETRO2").getValue().toString();
		parameters.clearRecords();

		for (Record rec : records) {

			BigDecimal usedAmount = Constant.BD_ZERO;
			account = rec.findFieldByName("CCUENTA").getStringValue();
			
			// Se obtiene el saldo usado de la CuentaLineaCredito
			UtilHB utilHB = new UtilHB();
			utilHB.setSentence(HQL_USED_BALANCE);
			utilHB.setString("account", account);
			utilHB.setInteger("company", company);
			utilHB.setString("subsystem", subsystem);
			utilHB.setTimestamp("expireDate", ApplicationDates.getDefaultExpiryTimestamp());

			// sum() gives null when no operations match, so the amount stays zero. getObject is
			// called twice, once for the test and once for the value.
			if(utilHB.getObject() != null)
				usedAmount = new BigDecimal(utilHB.getObject().toString());

			// Output rows line up with TCUENTA by position; for two accounts where only the first
			// has operations summing to 500, the records hold 500 and then 0.
			Field fUsedAmount = new Field("PARAMETRO1");
			fUsedAmount.setValue(usedAmount);
			Record rUsedAmount = new Record();
			rUsedAmount.addField(fUsedAmount);
			parameters.addRecord(rUsedAmount);
		}
	}
}
