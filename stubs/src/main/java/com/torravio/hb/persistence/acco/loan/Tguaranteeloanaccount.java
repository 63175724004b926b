/* Stand-in for the platform: the entity of table TCUENTAGARANTIASOPERACION. */
package com.torravio.hb.persistence.acco.loan;

import java.sql.Timestamp;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "TCUENTAGARANTIASOPERACION")
public class Tguaranteeloanaccount {

	@EmbeddedId
	private TguaranteeloanaccountKey pk;
	private Timestamp fdesde;
	private Integer versioncontrol;
	private String ccuenta_garantia;
	private String cusuario_ingreso;

	protected Tguaranteeloanaccount() {
	}

	public Tguaranteeloanaccount(TguaranteeloanaccountKey pPk, Timestamp pFdesde, Integer pVersioncontrol) {
		this.pk = pPk;
		this.fdesde = pFdesde;
		this.versioncontrol = pVersioncontrol;
	}

	public void setCcuenta_garantia(String pCcuenta_garantia) {
		this.ccuenta_garantia = pCcuenta_garantia;
	}

	public void setCusuario_ingreso(String pCusuario_ingreso) {
		this.cusuario_ingreso = pCusuario_ingreso;
	}
}
