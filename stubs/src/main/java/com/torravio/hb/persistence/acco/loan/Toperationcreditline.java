/* Stand-in for the platform: the entity of table TOPERACIONLINEACREDITO. */
package com.torravio.hb.persistence.acco.loan;

import java.math.BigDecimal;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "TOPERACIONLINEACREDITO")
public class Toperationcreditline {

	@EmbeddedId
	private ToperationcreditlineKey pk;
	private BigDecimal montoutilizado;
}
