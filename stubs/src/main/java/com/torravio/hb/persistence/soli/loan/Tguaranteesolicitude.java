/* Stand-in for the platform: the entity of table TSOLICITUDGARANTIAS. */
package com.torravio.hb.persistence.soli.loan;


import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "TSOLICITUDGARANTIAS")
public class Tguaranteesolicitude {

	@EmbeddedId
	private TguaranteesolicitudeKey pk;
	private String ccuenta;

	public TguaranteesolicitudeKey getPk() {
		return pk;
	}

	public String getCcuenta() {
		return ccuenta;
	}
}
