/* Stand-in for the platform: the key of Tcreditsolicitudeoperations. */
package com.torravio.hb.persistence.soli.loan;

import com.torravio.hb.persistence.PersistentKey;
import java.sql.Timestamp;

import javax.persistence.Embeddable;

@Embeddable
public class TcreditsolicitudeoperationsKey extends PersistentKey {

	private Long csolicitud;
	private String ccuenta;
	private Timestamp fhasta;
	private Integer cpersona_compania;
}
