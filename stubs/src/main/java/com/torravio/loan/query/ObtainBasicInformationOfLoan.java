/* Stand-in for the platform: loan information. */
package com.torravio.loan.query;

import com.torravio.balance.helper.BalanceData;
import com.torravio.hb.persistence.fin.Tbalance;

import java.math.BigDecimal;
import java.sql.Date;

public class ObtainBasicInformationOfLoan {

	/** The balance category of a loan's capital. */
	public static final String CAPITAL = "CAP";

	/** The loan account's capital balance at pDate, zero when none. */
	public BigDecimal reducedCapital(Integer pCompany, String pAccount, Date pDate) throws Exception {
		BigDecimal capital = BigDecimal.ZERO;
		for (Tbalance balance : new BalanceData().getAccountBalance(pCompany, pAccount, pDate)) {
			if (CAPITAL.equals(balance.getPk().getCategoria())) {
				capital = capital.add(balance.getSaldo());
			}
		}
		return capital;
	}
}
