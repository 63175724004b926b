/* Stand-in for the platform: the key of Tsolicitude. */
package com.torravio.hb.persistence.soli;

import com.torravio.hb.persistence.PersistentKey;
import java.sql.Timestamp;

import javax.persistence.Embeddable;

@Embeddable
public class TsolicitudeKey extends PersistentKey {

	private Long csolicitud;
	private Integer secuencia;
	private Timestamp fhasta;
	private Integer cpersona_compania;
}
