/* Stand-in for the platform: the entity of table TSOLICITUDLINEASCREDITO. */
package com.torravio.hb.persistence.soli.creditline;

import java.math.BigDecimal;
import java.sql.Date;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "TSOLICITUDLINEASCREDITO")
public class Tcreditlinesolicitude {

	@EmbeddedId
	private TcreditlinesolicitudeKey pk;
	private Integer numerorenovacion;
	private BigDecimal montolinea;
	private Integer plazo;
	private String cfrecuencia_revision;
	private String cierreautomatico;
	private String corigenfondos;
	private String cusuario_aprobacion;
	private String cusuario_ingreso;
	private Date fsolicitud;
	private Date faprobacion;
	private Date fvencimiento;
	private String permiteincrementos;
	private String permiterenovacion;
	private String renovacionautomatica;
	private String revolvente;

	public Integer getNumerorenovacion() {
		return numerorenovacion;
	}

	public BigDecimal getMontolinea() {
		return montolinea;
	}

	public Integer getPlazo() {
		return plazo;
	}

	public String getCfrecuencia_revision() {
		return cfrecuencia_revision;
	}

	public String getCierreautomatico() {
		return cierreautomatico;
	}

	public String getCorigenfondos() {
		return corigenfondos;
	}

	public String getCusuario_aprobacion() {
		return cusuario_aprobacion;
	}

	public String getCusuario_ingreso() {
		return cusuario_ingreso;
	}

	public Date getFsolicitud() {
		return fsolicitud;
	}

	public Date getFaprobacion() {
		return faprobacion;
	}

	public Date getFvencimiento() {
		return fvencimiento;
	}

	public String getPermiteincrementos() {
		return permiteincrementos;
	}

	public String getPermiterenovacion() {
		return permiterenovacion;
	}

	public String getRenovacionautomatica() {
		return renovacionautomatica;
	}

	public String getRevolvente() {
		return revolvente;
	}

	public void setFaprobacion(Date pFaprobacion) {
		this.faprobacion = pFaprobacion;
	}

	public void setCusuario_aprobacion(String pCusuario_aprobacion) {
		this.cusuario_aprobacion = pCusuario_aprobacion;
	}
}
