/* Stand-in for the platform: the key of Tguaranteeaccount. */
package com.torravio.hb.persistence.acco.loan;

import com.torravio.hb.persistence.PersistentKey;
import java.sql.Timestamp;

import javax.persistence.Embeddable;

@Embeddable
public class TguaranteeaccountKey extends PersistentKey {

	private String ccuenta;
	private Timestamp fhasta;
	private Integer secuencia;
	private Integer cpersona_compania;

	protected TguaranteeaccountKey() {
	}

	public TguaranteeaccountKey(String pCcuenta, Timestamp pFhasta, Integer pSecuencia, Integer pCpersona_compania) {
		this.ccuenta = pCcuenta;
		this.fhasta = pFhasta;
		this.secuencia = pSecuencia;
		this.cpersona_compania = pCpersona_compania;
	}
}
