/* Stand-in for the platform: the key of Tcategoryratesolicitude. */
package com.torravio.hb.persistence.soli.loan;

import com.torravio.hb.persistence.PersistentKey;

import javax.persistence.Embeddable;

@Embeddable
public class TcategoryratesolicitudeKey extends PersistentKey {

	private Long csolicitud;
	private Integer secuencia;
	private Integer cpersona_compania;
	private String categoria;
}
