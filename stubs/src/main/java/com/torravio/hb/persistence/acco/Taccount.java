/* Stand-in for the platform: the entity of table TCUENTA. */
package com.torravio.hb.persistence.acco;


import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "TCUENTA")
public class Taccount {

	@EmbeddedId
	private TaccountKey pk;
	private String csubsistema;
	private String cgrupoproducto;
	private String cproducto;
	private String cmoneda;
	private String cestatuscuenta;
	private Integer cpersona_cliente;
	private Integer csucursal;
	private Integer coficina;

	public TaccountKey getPk() {
		return pk;
	}

	public String getCmoneda() {
		return cmoneda;
	}

	public Integer getCpersona_cliente() {
		return cpersona_cliente;
	}

	public Integer getCsucursal() {
		return csucursal;
	}

	public Integer getCoficina() {
		return coficina;
	}
}
