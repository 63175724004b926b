/* Stand-in for the platform: the key of Tbalance. */
package com.torravio.hb.persistence.fin;

import com.torravio.hb.persistence.PersistentKey;
import java.sql.Timestamp;

import javax.persistence.Embeddable;

@Embeddable
public class TbalanceKey extends PersistentKey {

	private String ccuenta;
	private Timestamp fhasta;
	private Integer cpersona_compania;
	private String categoria;
	private Integer subcuenta;
	private Integer secuencia;

	public String getCategoria() {
		return categoria;
	}

	public Integer getSubcuenta() {
		return subcuenta;
	}

	public Integer getSecuencia() {
		return secuencia;
	}
}
