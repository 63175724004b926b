/* Stand-in for the platform: the key of Taccount. */
package com.torravio.hb.persistence.acco;

import com.torravio.hb.persistence.PersistentKey;
import java.sql.Timestamp;

import javax.persistence.Embeddable;

@Embeddable
public class TaccountKey extends PersistentKey {

	private String ccuenta;
	private Timestamp fhasta;
	private Integer cpersona_compania;

	protected TaccountKey() {
	}

	public TaccountKey(String pCcuenta, Timestamp pFhasta, Integer pCpersona_compania) {
		this.ccuenta = pCcuenta;
		this.fhasta = pFhasta;
		this.cpersona_compania = pCpersona_compania;
	}

	public String getCcuenta() {
		return ccuenta;
	}

	public Integer getCpersona_compania() {
		return cpersona_compania;
	}
}
