/*
 * Query command that reads the account number from the first TCUENTALINEASCREDITO record and looks
 * up that account for the detail's company. It writes the account's available balance at the
 * current accounting date into the detail field SALDODISPONIBLE. It follows the same balance steps
 * as GetAvailableBalance, without the limit and solicitude breakdown.
 */
package com.torravio.creditline.query;

import com.torravio.balance.helper.BalanceData;
import com.torravio.balance.helper.TransactionBalance;
import com.torravio.creditline.acco.AccountBalances;
import com.torravio.dto.management.Detail;
import com.torravio.fin.helper.FinancialHelper;
import com.torravio.general.helper.GeneralHelper;
import com.torravio.hb.persistence.acco.Taccount;
import com.torravio.hb.persistence.loc.Taccountingdatebranch;
import com.torravio.processor.query.QueryCommand;

import java.math.BigDecimal;

/**
 * Obtiene el saldo de una CuentaLineaCredito
 */
public class GetCreditLineAvailableBalance extends QueryCommand {

	private Detail detail;

	public Detail execute(final Detail pDetail) throws Exception {

		this.detail = pDetail;

		getBalance();

		return pDetail;
	}

	protected void getBalance() throws Exception {

		Integer company = this.detail.getCompany();
		// Only record 0 is read; any further records in the table are ignored.
		String ccuenta = this.detail.findTableByName("TCUENTALINEASCREDITO").findRecordByNumber(0).findFieldByName("CCUENTA").getStringValue();

		Taccount taccount = new GeneralHelper().getTaccount(ccuenta, company);

		TransactionBalance.setBalanceData(new BalanceData());
		Taccountingdatebranch tfechaContable = FinancialHelper.getInstance().getAccountingdate(this.detail.getCompany(),0);
		BigDecimal amountavailable = new AccountBalances(taccount, tfechaContable.getFcontable()).getAvailableBalance();

		// The balance is stored as returned, so a null balance becomes a null SALDODISPONIBLE.
		this.detail.findFieldByNameCreate("SALDODISPONIBLE").setValue(amountavailable);
	}
}
