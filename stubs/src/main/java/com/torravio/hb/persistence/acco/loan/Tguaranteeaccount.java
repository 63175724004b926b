/* Stand-in for the platform: the entity of table TCUENTAGARANTIAS. */
package com.torravio.hb.persistence.acco.loan;

import java.math.BigDecimal;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "TCUENTAGARANTIAS")
public class Tguaranteeaccount {

	@EmbeddedId
	private TguaranteeaccountKey pk;
	private String ctipogarantia;
	private Integer ctipobien;
	private BigDecimal valorcomercial;
	private BigDecimal valormaximo;
	private String detalle;

	public String getCtipogarantia() {
		return ctipogarantia;
	}

	public Integer getCtipobien() {
		return ctipobien;
	}
}
