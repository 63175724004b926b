/* Stand-in for the platform: the entity of table TSOLICITUDCREDITOOPERACIONES. */
package com.torravio.hb.persistence.soli.loan;


import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "TSOLICITUDCREDITOOPERACIONES")
public class Tcreditsolicitudeoperations {

	@EmbeddedId
	private TcreditsolicitudeoperationsKey pk;
}
