/*
 * Reports the used and available balance of one account. execute reads the company and the
 * NUMEROCTA field. accountBalancesCreditLine then loads the account and computes both balances as
 * of the default expiry date, and completeDetail writes them to SALDOUTILIZADO and
 * SALDODISPONIBLE. The two balance fields carry the results from the second step to the third.
 */
package com.torravio.creditline.query;

import com.torravio.common.ApplicationDates;
import com.torravio.common.helper.Constant;
import com.torravio.creditline.acco.AccountBalances;
import com.torravio.dto.management.Detail;
import com.torravio.fin.helper.TransactionData;
import com.torravio.hb.persistence.acco.Taccount;
import com.torravio.processor.query.QueryCommand;

import java.math.BigDecimal;

public class ObtainBalanceCreditLine extends QueryCommand {
	private Integer company;

	private String account;

	private BigDecimal saldoutilizado;

	private BigDecimal saldodisponible;

	public Detail execute(Detail pDetail) throws Exception {
		this.obtainParametersDetail(pDetail);
		this.accountBalancesCreditLine(this.company, this.account);
		this.completeDetail(pDetail);
		return pDetail;
	}

	private void obtainParametersDetail(Detail pDetail) throws Exception {
		this.company = pDetail.getCompany();
		this.account = pDetail.findFieldByName("NUMEROCTA").getStringValue();
	}

	public void accountBalancesCreditLine(Integer company, String account) throws Exception {
		// Both balances start at zero, so if loading the account or computing its balances throws,
		// the fields hold zero rather than an earlier call's values.
		this.saldodisponible = Constant.BD_ZERO;
		this.saldoutilizado = Constant.BD_ZERO;
		TransactionData td = new TransactionData();
		Taccount taccount = td.getAccount(company, account);
		AccountBalances accountBalances = new AccountBalances(taccount, ApplicationDates.getDefaultExpiryDate());
		// A null balance is replaced by zero, so completeDetail never writes null.
		this.saldodisponible = accountBalances.getAvailableBalance() != null ? accountBalances.getAvailableBalance() : Constant.BD_ZERO;
		this.saldoutilizado = accountBalances.getUsedBalance() != null ? accountBalances.getUsedBalance() : Constant.BD_ZERO;
	}

	private void completeDetail(Detail pDetail) {
		pDetail.findFieldByName("SALDOUTILIZADO").setValue(this.saldoutilizado);
		pDetail.findFieldByName("SALDODISPONIBLE").setValue(this.saldodisponible);
	}
}
