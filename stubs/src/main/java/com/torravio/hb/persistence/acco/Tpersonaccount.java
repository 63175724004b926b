/* Stand-in for the platform: the entity of table TCUENTASPERSONA. */
package com.torravio.hb.persistence.acco;


import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "TCUENTASPERSONA")
public class Tpersonaccount {

	@EmbeddedId
	private TpersonaccountKey pk;
	private Integer cpersona;
}
