/* Stand-in for the platform: the key of Tperson. */
package com.torravio.hb.persistence.person;

import com.torravio.hb.persistence.PersistentKey;
import java.sql.Timestamp;

import javax.persistence.Embeddable;

@Embeddable
public class TpersonKey extends PersistentKey {

	private Integer cpersona;
	private Timestamp fhasta;

	protected TpersonKey() {
	}

	public TpersonKey(Integer pCpersona, Timestamp pFhasta) {
		this.cpersona = pCpersona;
		this.fhasta = pFhasta;
	}
}
