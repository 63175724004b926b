/*
 * Loads an account's balances for a given date and its value-date balances for the value date of
 * the current financial request, then answers balance lookups by category. The constructor fills
 * both lists from TransactionBalance.getBalanceData(). getUsedBalance and getAvailableBalance pass
 * a BalanceTypes category to getSpecificbalance, which reads the list for the account's branch,
 * office and currency. cloneMe gives a copy with its own list of cloned balances.
 */
package com.torravio.creditline.acco;

import com.torravio.balance.helper.BalanceList;
import com.torravio.balance.helper.BalanceListValueDate;
import com.torravio.balance.helper.TransactionBalance;
import com.torravio.fin.helper.TransactionHelper;
import com.torravio.hb.persistence.acco.Taccount;
import com.torravio.hb.persistence.fin.Tbalance;
import com.torravio.hb.persistence.fin.Tvaluedatebalance;

import java.math.BigDecimal;
import java.sql.Date;

/**
 *La funcion de esta clase es obtener los saldos de la cuenta
 */
public class AccountBalances implements Cloneable {

    private final Taccount taccount;
    private BalanceList<Tbalance> tbalances;
    private BalanceListValueDate<Tvaluedatebalance> tbalancesValueDate;

    public AccountBalances(Taccount pTaccount, java.sql.Date pDate) throws Exception {

	this.taccount = pTaccount;

	this.tbalances = TransactionBalance.getBalanceData()
		.getAccountBalance(taccount.getPk().getCpersona_compania(), taccount.getPk().getCcuenta(), pDate);

	java.sql.Date valuedate = null;
	// The value date is the current request's own value date. It falls back to pDate when the
	// request gives none or when reaching the request throws.
	try {
	    valuedate = TransactionHelper.getTransactionData().getFinancialTransaction().getFinancialRequest()
		    .getValuedate();
	    if (valuedate == null) {
		valuedate = pDate;
	    }
	} catch (Exception e) {
	    valuedate = pDate;
	}

	this.tbalancesValueDate = TransactionBalance.getBalanceData().getValueDateBalance(
		this.taccount.getPk().getCpersona_compania(), this.taccount.getPk().getCcuenta(), valuedate);
    }

    /**
     * super.clone shares the same taccount. tbalances is rebuilt from clones, and a balance whose
     * cloneMe throws is added as null, so the copy keeps the same count. The value-date list is
     * not copied; the copy gets a new empty one.
     */
    public AccountBalances cloneMe() throws CloneNotSupportedException {
	AccountBalances ab = (AccountBalances) super.clone();
	ab.tbalances = new BalanceList<Tbalance>();
	if (this.tbalances != null) {
	    for (Tbalance obj : this.tbalances) {
		Tbalance tbalance = null;
		try {
		    tbalance = (Tbalance) obj.cloneMe();
		} catch (Exception e) {
		    tbalance = null;
		}
		ab.tbalances.add(tbalance);
	    }
	}
	ab.tbalancesValueDate = new BalanceListValueDate<Tvaluedatebalance>();
	return ab;
    }

    public BigDecimal getUsedBalance() throws Exception {
	return this.getSpecificbalance(BalanceTypes.USED_BALANCE.getCategory());
    }

    public BigDecimal getAvailableBalance() throws Exception {
	return this.getSpecificbalance(BalanceTypes.AVAILABLE_BALANCE.getCategory());
    }

    /**
     * Returns null when no balance list was loaded. Otherwise it passes the two zero arguments
     * unchanged, together with the account's branch, office and currency.
     */
    public BigDecimal getSpecificbalance(String pCategory) throws Exception {
	if (this.tbalances != null) {
	    return (this.tbalances.getAccountValue(pCategory, 0, 0, this.taccount.getCsucursal(),
		    this.taccount.getCoficina(), this.taccount.getCmoneda()));
	} else {
	    return null;
	}
    }

    public BalanceListValueDate<Tvaluedatebalance> getTbalancesValueDate() {
	return tbalancesValueDate;
    }
}
