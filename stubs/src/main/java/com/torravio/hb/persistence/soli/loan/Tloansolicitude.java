/* Stand-in for the platform: the entity of table TSOLICITUDPRESTAMO. */
package com.torravio.hb.persistence.soli.loan;

import java.math.BigDecimal;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "TSOLICITUDPRESTAMO")
public class Tloansolicitude {

	@EmbeddedId
	private TloansolicitudeKey pk;
	private BigDecimal montoprestamo;

	public BigDecimal getMontoprestamo() {
		return montoprestamo;
	}
}
