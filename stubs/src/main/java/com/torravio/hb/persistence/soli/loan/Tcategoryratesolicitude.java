/* Stand-in for the platform: the entity of table TSOLICITUDTASACATEGORIA. */
package com.torravio.hb.persistence.soli.loan;

import java.math.BigDecimal;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "TSOLICITUDTASACATEGORIA")
public class Tcategoryratesolicitude {

	@EmbeddedId
	private TcategoryratesolicitudeKey pk;
	private BigDecimal tasa;
}
