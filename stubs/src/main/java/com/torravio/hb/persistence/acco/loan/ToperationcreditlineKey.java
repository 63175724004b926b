/* Stand-in for the platform: the key of Toperationcreditline. */
package com.torravio.hb.persistence.acco.loan;

import com.torravio.hb.persistence.PersistentKey;
import java.sql.Timestamp;

import javax.persistence.Embeddable;

@Embeddable
public class ToperationcreditlineKey extends PersistentKey {

	private String ccuenta;
	private String ccuenta_operacion;
	private Timestamp fhasta;
	private Integer cpersona_compania;
}
