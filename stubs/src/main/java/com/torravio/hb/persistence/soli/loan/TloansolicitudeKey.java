/* Stand-in for the platform: the key of Tloansolicitude. */
package com.torravio.hb.persistence.soli.loan;

import com.torravio.hb.persistence.PersistentKey;
import java.sql.Timestamp;

import javax.persistence.Embeddable;

@Embeddable
public class TloansolicitudeKey extends PersistentKey {

	private Long csolicitud;
	private Integer secuencia;
	private Timestamp fhasta;
	private Integer cpersona_compania;
}
