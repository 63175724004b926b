/* Stand-in for the platform: the entity of table TSUBCUENTA. */
package com.torravio.hb.persistence.acco;


import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "TSUBCUENTA")
public class Tsubaccountid {

	@EmbeddedId
	private TsubaccountidKey pk;

	protected Tsubaccountid() {
	}

	public Tsubaccountid(TsubaccountidKey pPk) {
		this.pk = pPk;
	}
}
