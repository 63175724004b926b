/* Stand-in for the platform: the key of Tlimitcreditline. */
package com.torravio.hb.persistence.acco.loan;

import com.torravio.hb.persistence.PersistentKey;
import java.sql.Timestamp;

import javax.persistence.Embeddable;

@Embeddable
public class TlimitcreditlineKey extends PersistentKey {

	private String ccuenta;
	private Timestamp fhasta;
	private Integer cpersona_compania;
	private Integer ssublimite;
}
