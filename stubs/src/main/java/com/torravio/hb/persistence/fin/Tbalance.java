/* Stand-in for the platform: the entity of table TSALDO. */
package com.torravio.hb.persistence.fin;

import java.math.BigDecimal;
import java.sql.Timestamp;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "TSALDO")
public class Tbalance implements Cloneable {

	@EmbeddedId
	private TbalanceKey pk;
	private Timestamp fdesde;
	private Integer csucursal;
	private Integer coficina;
	private String cmoneda;
	private BigDecimal saldo;

	public TbalanceKey getPk() {
		return pk;
	}

	public Integer getCsucursal() {
		return csucursal;
	}

	public Integer getCoficina() {
		return coficina;
	}

	public String getCmoneda() {
		return cmoneda;
	}

	public BigDecimal getSaldo() {
		return saldo;
	}

	public Tbalance cloneMe() throws CloneNotSupportedException {
		return (Tbalance) clone();
	}
}
