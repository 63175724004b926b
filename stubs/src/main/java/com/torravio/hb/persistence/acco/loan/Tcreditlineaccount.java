/* Stand-in for the platform: the entity of table TCUENTALINEASCREDITO. */
package com.torravio.hb.persistence.acco.loan;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "TCUENTALINEASCREDITO")
public class Tcreditlineaccount {

	@EmbeddedId
	private TcreditlineaccountKey pk;
	private Timestamp fdesde;
	private Integer numerorenovacion;
	private BigDecimal montolinea;
	private Integer plazo;
	private String cfrecuencia_revision;
	private String cierreautomatico;
	private String corigenfondos;
	private String cusuario_aprobacion;
	private String cusuario_ingreso;
	private Date fapertura;
	private Date faprobacion;
	private Date fsolicitud;
	private Date fvencimiento;
	private String permiteincrementos;
	private String permiterenovacion;
	private String renovacionautomatica;
	private String revolvente;

	protected Tcreditlineaccount() {
	}

	public Tcreditlineaccount(TcreditlineaccountKey pPk, Timestamp pFdesde, Integer pNumerorenovacion, BigDecimal pMontolinea, Integer pPlazo) {
		this.pk = pPk;
		this.fdesde = pFdesde;
		this.numerorenovacion = pNumerorenovacion;
		this.montolinea = pMontolinea;
		this.plazo = pPlazo;
	}

	public Date getFvencimiento() {
		return fvencimiento;
	}

	public void setCfrecuencia_revision(String pCfrecuencia_revision) {
		this.cfrecuencia_revision = pCfrecuencia_revision;
	}

	public void setCierreautomatico(String pCierreautomatico) {
		this.cierreautomatico = pCierreautomatico;
	}

	public void setCorigenfondos(String pCorigenfondos) {
		this.corigenfondos = pCorigenfondos;
	}

	public void setCusuario_aprobacion(String pCusuario_aprobacion) {
		this.cusuario_aprobacion = pCusuario_aprobacion;
	}

	public void setCusuario_ingreso(String pCusuario_ingreso) {
		this.cusuario_ingreso = pCusuario_ingreso;
	}

	public void setFapertura(Date pFapertura) {
		this.fapertura = pFapertura;
	}

	public void setFaprobacion(Date pFaprobacion) {
		this.faprobacion = pFaprobacion;
	}

	public void setFsolicitud(Date pFsolicitud) {
		this.fsolicitud = pFsolicitud;
	}

	public void setFvencimiento(Date pFvencimiento) {
		this.fvencimiento = pFvencimiento;
	}

	public void setPermiteincrementos(String pPermiteincrementos) {
		this.permiteincrementos = pPermiteincrementos;
	}

	public void setPermiterenovacion(String pPermiterenovacion) {
		this.permiterenovacion = pPermiterenovacion;
	}

	public void setRenovacionautomatica(String pRenovacionautomatica) {
		this.renovacionautomatica = pRenovacionautomatica;
	}

	public void setRevolvente(String pRevolvente) {
		this.revolvente = pRevolvente;
	}
}
