/* Stand-in for the platform: the key of Tpersonaccount. */
package com.torravio.hb.persistence.acco;

import com.torravio.hb.persistence.PersistentKey;
import java.sql.Timestamp;

import javax.persistence.Embeddable;

@Embeddable
public class TpersonaccountKey extends PersistentKey {

	private String ccuenta;
	private Timestamp fhasta;
	private Integer cpersona_compania;
}
