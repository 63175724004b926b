/* Stand-in for the platform: the key of Tcreditlinesolicitude. */
package com.torravio.hb.persistence.soli.creditline;

import com.torravio.hb.persistence.PersistentKey;
import java.sql.Timestamp;

import javax.persistence.Embeddable;

@Embeddable
public class TcreditlinesolicitudeKey extends PersistentKey {

	private Integer cpersona_compania;
	private Long csolicitud;
	private Integer secuencia;
	private Timestamp fhasta;

	protected TcreditlinesolicitudeKey() {
	}

	public TcreditlinesolicitudeKey(Integer pCpersona_compania, Long pCsolicitud, Integer pSecuencia, Timestamp pFhasta) {
		this.cpersona_compania = pCpersona_compania;
		this.csolicitud = pCsolicitud;
		this.secuencia = pSecuencia;
		this.fhasta = pFhasta;
	}
}
