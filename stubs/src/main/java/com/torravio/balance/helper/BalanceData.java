/* Stand-in for the platform: reads an account's balances. */
package com.torravio.balance.helper;

import com.torravio.common.hb.UtilHB;
import com.torravio.hb.persistence.fin.Tbalance;
import com.torravio.hb.persistence.fin.Tvaluedatebalance;

import java.sql.Date;
import java.sql.Timestamp;

public class BalanceData {

	private static final String HQL_BALANCE = "from Tbalance b where b.pk.cpersona_compania = :pcompania and b.pk.ccuenta = :pccuenta"
			+ " and b.fdesde <= :pdate and b.pk.fhasta >= :pdate";

	/** The account's balance rows valid at pDate. */
	@SuppressWarnings("unchecked")
	public BalanceList<Tbalance> getAccountBalance(Integer pCompany, String pAccount, Date pDate) throws Exception {
		UtilHB utilHB = new UtilHB(HQL_BALANCE);
		utilHB.setInteger("pcompania", pCompany);
		utilHB.setString("pccuenta", pAccount);
		utilHB.setTimestamp("pdate", new Timestamp(pDate.getTime()));
		BalanceList<Tbalance> balances = new BalanceList<Tbalance>();
		balances.addAll(utilHB.getList());
		return balances;
	}

	/** The module reads no value-date balances: the list stays empty. */
	public BalanceListValueDate<Tvaluedatebalance> getValueDateBalance(Integer pCompany, String pAccount, Date pDate) {
		return new BalanceListValueDate<Tvaluedatebalance>();
	}
}
