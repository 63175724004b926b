/* Stand-in for the platform: the entity of table TPERSONA. */
package com.torravio.hb.persistence.person;


import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "TPERSONA")
public class Tperson {

	@EmbeddedId
	private TpersonKey pk;
	private String nombrelegal;

	public String getNombrelegal() {
		return nombrelegal;
	}
}
