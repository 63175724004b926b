/* Stand-in for the platform: an account's balance rows. */
package com.torravio.balance.helper;

import com.torravio.hb.persistence.fin.Tbalance;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Objects;

public class BalanceList<T> extends ArrayList<T> {

	private static final long serialVersionUID = 1L;

	/** The balance of the matching row, null when none matches. */
	public BigDecimal getAccountValue(String pCategory, Integer pSubaccount, Integer pSequence, Integer pCsucursal, Integer pCoficina,
			String pCmoneda) {
		for (T item : this) {
			Tbalance balance = (Tbalance) item;
			if (balance != null && pCategory.equals(balance.getPk().getCategoria()) && Objects.equals(pSubaccount, balance.getPk().getSubcuenta())
					&& Objects.equals(pSequence, balance.getPk().getSecuencia()) && Objects.equals(pCsucursal, balance.getCsucursal())
					&& Objects.equals(pCoficina, balance.getCoficina()) && Objects.equals(pCmoneda, balance.getCmoneda())) {
				return balance.getSaldo();
			}
		}
		return null;
	}
}
