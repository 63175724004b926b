/* Stand-in for the platform: the key of Tcreditlineaccount. */
package com.torravio.hb.persistence.acco.loan;

import com.torravio.hb.persistence.PersistentKey;
import java.sql.Timestamp;

import javax.persistence.Embeddable;

@Embeddable
public class TcreditlineaccountKey extends PersistentKey {

	private String ccuenta;
	private Timestamp fhasta;
	private Integer cpersona_compania;

	protected TcreditlineaccountKey() {
	}

	public TcreditlineaccountKey(String pCcuenta, Timestamp pFhasta, Integer pCpersona_compania) {
		this.ccuenta = pCcuenta;
		this.fhasta = pFhasta;
		this.cpersona_compania = pCpersona_compania;
	}
}
