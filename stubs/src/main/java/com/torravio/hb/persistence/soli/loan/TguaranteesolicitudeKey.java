/* Stand-in for the platform: the key of Tguaranteesolicitude. */
package com.torravio.hb.persistence.soli.loan;

import com.torravio.hb.persistence.PersistentKey;
import java.sql.Timestamp;

import javax.persistence.Embeddable;

@Embeddable
public class TguaranteesolicitudeKey extends PersistentKey {

	private Long csolicitud;
	private Integer secuencia;
	private Timestamp fhasta;
	private Integer cpersona_compania;
	private Integer ssolicitudgarantia;

	public Integer getSsolicitudgarantia() {
		return ssolicitudgarantia;
	}
}
