/* Stand-in for the platform: the entity of table TLINEASCREDITOSUBLIMITES. */
package com.torravio.hb.persistence.acco.loan;

import java.math.BigDecimal;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "TLINEASCREDITOSUBLIMITES")
public class Tlimitcreditline {

	@EmbeddedId
	private TlimitcreditlineKey pk;
	private String csubsistema;
	private String cgrupoproducto;
	private String cproducto;
	private BigDecimal monto;

	public BigDecimal getMonto() {
		return monto;
	}
}
