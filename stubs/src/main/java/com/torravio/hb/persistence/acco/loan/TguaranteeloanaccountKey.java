/* Stand-in for the platform: the key of Tguaranteeloanaccount. */
package com.torravio.hb.persistence.acco.loan;

import com.torravio.hb.persistence.PersistentKey;
import java.sql.Timestamp;

import javax.persistence.Embeddable;

@Embeddable
public class TguaranteeloanaccountKey extends PersistentKey {

	private String ccuenta;
	private Timestamp fhasta;
	private Integer ssolicitudgarantia;
	private Integer cpersona_compania;

	protected TguaranteeloanaccountKey() {
	}

	public TguaranteeloanaccountKey(String pCcuenta, Timestamp pFhasta, Integer pSsolicitudgarantia, Integer pCpersona_compania) {
		this.ccuenta = pCcuenta;
		this.fhasta = pFhasta;
		this.ssolicitudgarantia = pSsolicitudgarantia;
		this.cpersona_compania = pCpersona_compania;
	}
}
