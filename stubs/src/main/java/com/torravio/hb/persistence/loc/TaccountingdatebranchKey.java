/* Stand-in for the platform: the key of Taccountingdatebranch. */
package com.torravio.hb.persistence.loc;

import com.torravio.hb.persistence.PersistentKey;
import java.sql.Timestamp;

import javax.persistence.Embeddable;

@Embeddable
public class TaccountingdatebranchKey extends PersistentKey {

	private Integer cpersona_compania;
	private Integer csucursal;
	private Timestamp fhasta;

	protected TaccountingdatebranchKey() {
	}

	public TaccountingdatebranchKey(Integer pCpersona_compania, Integer pCsucursal, Timestamp pFhasta) {
		this.cpersona_compania = pCpersona_compania;
		this.csucursal = pCsucursal;
		this.fhasta = pFhasta;
	}
}
