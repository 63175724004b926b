/* Stand-in for the platform: the entity of table TFECHACONTABLESUCURSAL. */
package com.torravio.hb.persistence.loc;

import java.sql.Date;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "TFECHACONTABLESUCURSAL")
public class Taccountingdatebranch {

	@EmbeddedId
	private TaccountingdatebranchKey pk;
	private Date fcontable;

	public Date getFcontable() {
		return fcontable;
	}
}
