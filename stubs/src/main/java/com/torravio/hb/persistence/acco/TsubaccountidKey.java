/* Stand-in for the platform: the key of Tsubaccountid. */
package com.torravio.hb.persistence.acco;

import com.torravio.hb.persistence.PersistentKey;

import javax.persistence.Embeddable;

@Embeddable
public class TsubaccountidKey extends PersistentKey {

	private String ccuenta;
	private Integer cpersona_compania;
	private Integer subcuenta;

	protected TsubaccountidKey() {
	}

	public TsubaccountidKey(String pCcuenta, Integer pCpersona_compania, Integer pSubcuenta) {
		this.ccuenta = pCcuenta;
		this.cpersona_compania = pCpersona_compania;
		this.subcuenta = pSubcuenta;
	}
}
