/* Stand-in for the platform: the entity of table TSOLICITUD. */
package com.torravio.hb.persistence.soli;


import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "TSOLICITUD")
public class Tsolicitude {

	@EmbeddedId
	private TsolicitudeKey pk;
	private String csubsistema;
	private String cgrupoproducto;
	private String cproducto;
	private String cmoneda;
	private String cestatussolicitud;
}
