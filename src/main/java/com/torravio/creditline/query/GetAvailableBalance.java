/*
 * Query command that works out the available position of the account named by TCUENTA's criteria
 * and replaces TCUENTA's records with one summary record. execute keeps the detail and the table
 * in fields. getBalance then reads the criteria and gets the account's available balance at the
 * accounting date, then passes everything to the seven-argument overload. That overload combines
 * the line limit, the summed reduced capital of the accounts returned for the line and product,
 * and the amount held in solicitudes into PARAMETRO1 to PARAMETRO6. Each execute overwrites both
 * fields.
 */
package com.torravio.creditline.query;

import com.torravio.balance.helper.BalanceData;
import com.torravio.balance.helper.TransactionBalance;
import com.torravio.common.helper.Constant;
import com.torravio.creditline.acco.AccountBalances;
import com.torravio.creditline.helper.CreditLineHelper;
import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Record;
import com.torravio.dto.management.Table;
import com.torravio.fin.helper.FinancialHelper;
import com.torravio.general.helper.GeneralHelper;
import com.torravio.hb.persistence.acco.Taccount;
import com.torravio.hb.persistence.loc.Taccountingdatebranch;
import com.torravio.creditline.acco.AccountStatusTypes;
import com.torravio.loan.query.ObtainBasicInformationOfLoan;
import com.torravio.loan.solicitude.SolicitudeStatusTypes;
import com.torravio.processor.query.QueryCommand;

import java.math.BigDecimal;
import java.util.List;

/**
 * Obtiene el saldo de una cuenta
 */
public class GetAvailableBalance extends QueryCommand {

	/**
	 * Set by execute before getBalance runs; both overloads depend on it.
	 */
	private Detail detail;

	private Table tcreditline;

	public Detail execute(final Detail pDetail) throws Exception {

		tcreditline = pDetail.findTableByName("TCUENTA");
		this.detail = pDetail;

		getBalance();

		return pDetail;
	}

	protected void getBalance() throws Exception {

		Integer company = this.detail.getCompany();
		String ccuenta = this.tcreditline.findCriterionByName("CCUENTA").getValue().toString();
		String cgrupoproducto = this.tcreditline.findCriterionByName("CGRUPOPRODUCTO").getValue().toString();
		String cproducto = this.tcreditline.findCriterionByName("CPRODUCTO").getValue().toString();
		String cmoneda = this.tcreditline.findCriterionByName("CMONEDA").getValue().toString();
		String csubsistema = this.tcreditline.findCriterionByName("CSUBSISTEMA").getValue().toString();

		Taccount taccount = new GeneralHelper().getTaccount(ccuenta, company);

		TransactionBalance.setBalanceData(new BalanceData());
		Taccountingdatebranch tfechaContable = FinancialHelper.getInstance().getAccountingdate(this.detail.getCompany(),0);
		BigDecimal amountavailable = new AccountBalances(taccount, tfechaContable.getFcontable()).getAvailableBalance();

		// abs() is never negative, so only a null balance returns here; TCUENTA then keeps its
		// original records.
		if (amountavailable == null || amountavailable.abs().compareTo(Constant.BD_ZERO) < 0)
			return;

		getBalance(ccuenta, cgrupoproducto, cproducto, cmoneda, csubsistema, company, amountavailable);
	}

	protected void getBalance(String ccuenta, String cgrupoproducto, String cproducto, String cmoneda, String csubsistema, Integer company, BigDecimal amountavailable) throws Exception {

		// Quote mark used to build literal status lists such as 'X','Y','Z' from the status codes
		// passed to the helpers.
		String apost = "'";

		// Obtener límite de la línea
		BigDecimal amountlimitcreditline = CreditLineHelper.getInstance().getAmountLimitCreditline(ccuenta, cgrupoproducto, cproducto, csubsistema, company);

		// Obtener el capital reducido de las cuentas del mismo producto
		BigDecimal amountsameproduct = getAmountAccountsSameProduct(ccuenta, csubsistema, cgrupoproducto, cproducto, cmoneda, company,
				apost.concat(AccountStatusTypes.CANCELED.getStatus().concat(apost)));

		// Obtener lo utilizado en solicitudes
		String estatusSol = apost.concat(SolicitudeStatusTypes.APPROVED.getStatus().concat(apost.concat(","))) +
				apost.concat(SolicitudeStatusTypes.NEGATE.getStatus().concat(apost.concat(","))) +
				apost.concat(SolicitudeStatusTypes.ANNULED.getStatus().concat(apost));

		BigDecimal amountSolicitud = CreditLineHelper.getInstance()
				.getSolicitudesforProduct(ccuenta, csubsistema, cgrupoproducto, cproducto, cmoneda, estatusSol, company);

		Record rec = new Record();

		rec.findFieldByNameCreate("CSUBSISTEMA").setValue(csubsistema);
		rec.findFieldByNameCreate("CGRUPOPRODUCTO").setValue(cgrupoproducto);
		rec.findFieldByNameCreate("CPRODUCTO").setValue(cproducto);
		rec.findFieldByNameCreate("CMONEDA").setValue(cmoneda);
		rec.findFieldByNameCreate("CCUENTA").setValue(ccuenta);
		
		// Monto Limite
		if(amountlimitcreditline == null)
			amountlimitcreditline = BigDecimal.ZERO;
		
		// A null limit is stored as zero, which also makes the positive-limit test below fail.
		rec.findFieldByNameCreate("PARAMETRO1").setValue(amountlimitcreditline);

		// Limite disponible
		BigDecimal amountlimitedavailable = null;
		
		// The limit-based figure exists only for a positive limit. A limit of 1000 with 300 used
		// gives 700 in PARAMETRO2, while a zero limit leaves PARAMETRO2 null.
		if(amountlimitcreditline != null && amountlimitcreditline.compareTo(Constant.BD_ZERO) > 0)
			amountlimitedavailable = amountlimitcreditline.subtract(amountsameproduct);
		
		if(amountsameproduct == null)
			amountsameproduct = BigDecimal.ZERO;
		
		rec.findFieldByNameCreate("PARAMETRO2").setValue(amountlimitedavailable);

		// Monto utilizado
		rec.findFieldByNameCreate("PARAMETRO3").setValue(amountsameproduct);

		// Valor en solicitudes
		rec.findFieldByNameCreate("PARAMETRO4").setValue(amountSolicitud);

		// Saldo real disponible
		amountSolicitud = (amountSolicitud == null)? Constant.BD_ZERO:amountSolicitud;
		// PARAMETRO4 above keeps a null solicitude amount as null; only this calculation treats it
		// as zero. A limit of 1000, 300 used and 200 in solicitudes gives 500. With no positive
		// limit, a balance of 800 and 200 in solicitudes gives 600.
		BigDecimal amount = (amountlimitedavailable == null)? amountavailable.subtract(amountSolicitud):amountlimitedavailable.subtract(amountSolicitud);
		rec.findFieldByNameCreate("PARAMETRO5").setValue(amount);

		// Saldo
		rec.findFieldByNameCreate("PARAMETRO6").setValue(amountavailable);

		// Every earlier TCUENTA record is dropped, so the caller reads the result from the only
		// record left in the same table.
		this.tcreditline.clearRecords();
		this.tcreditline.addRecord(rec);
	}

    /**
     * Obtiene el total del capital reducido
     * @param pcompania compañia
     * @param plinea linea de credito
     * @param pcsubsistema subsistema
     * @param pcgrupoproducto grupo de producto de credito
     * @param pcproducto producto de credito
     * @param pcmoneda moneda
     * @param pcestatus estatus
     * @return total de capital reducido
     * @throws Exception
     */
	protected BigDecimal getAmountAccountsSameProduct(String plinea,
			String pcsubsistema, String pcgrupoproducto, String pcproducto,
			String pcmoneda, Integer pcompania, String pcestatus)
			throws Exception {
		// Starts at zero, so a null account list or an empty one yields zero reduced capital.
		BigDecimal amount = Constant.BD_ZERO;
		List<Taccount> taccounts = CreditLineHelper.getInstance().getAccountsforProduct(plinea, pcsubsistema, pcgrupoproducto,pcproducto,pcmoneda,pcompania,pcestatus);
		Taccountingdatebranch vFechaContable = FinancialHelper.getInstance().getAccountingdate(pcompania, Constant.BD_ZERO_INTEGER);

		if (taccounts == null)
			return amount;

		ObtainBasicInformationOfLoan obtainBasicInformationOfLoan  = new ObtainBasicInformationOfLoan();
		BigDecimal monto = null;
		
		for (Taccount taccount : taccounts) {
			// Each account's reduced capital at the accounting date is added in turn; for example,
			// 150 and 250 sum to 400.
			monto = obtainBasicInformationOfLoan.reducedCapital(pcompania, taccount.getPk().getCcuenta(),vFechaContable.getFcontable());
			amount = amount.add(monto);
		}

		return amount;
	}
}
