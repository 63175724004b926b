/*
 * Fills a page of the TPRODUCTOMONEDA table with one row per product group and product offered for
 * a given subsystem and currency, together with the group and product descriptions. execute reads
 * both criteria into fields and runs the native SQL query for the requested page. It then hands
 * the scrolled rows to ScrollToPage with column names in the order of the select list. Nothing
 * happens when the table is absent.
 */
package com.torravio.creditline.query;

import com.torravio.common.ApplicationDates;
import com.torravio.common.Helper;
import com.torravio.common.dtoutils.ScrollToPage;
import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Table;
import com.torravio.processor.query.QueryCommand;

import org.hibernate.SQLQuery;
import org.hibernate.ScrollableResults;

public class ObtainInformationProduct extends QueryCommand {

	/**
	 * Descriptions come from correlated subqueries limited to rows whose fhasta equals the default
	 * expiry timestamp, and grouping by the three keys yields one row per product.
	 */
	private final String SQL_PRODUCTS_INFORMATION = "select min(tpm.cgrupoproducto),"
			+ "(select tgp.descripcion from tgruposproducto tgp "
			+ "where tgp.csubsistema=tpm.csubsistema and tgp.cgrupoproducto=tpm.cgrupoproducto "
			+ "and tgp.fhasta= :fhasta) desc_grupoproducto,"
			+ "min(tpm.cproducto),"
			+ "(select tp.descripcion from tproducto tp where tp.csubsistema=tpm.csubsistema "
			+ "and tp.cgrupoproducto=tpm.cgrupoproducto and tp.cproducto= tpm.cproducto "
			+ "and tp.fhasta= :fhasta) desc_producto,"
			+ "min(tpm.csubsistema) from tproductomoneda tpm "
			+ "where tpm.csubsistema=:csubsistema and tpm.cmoneda=:cmoneda "
			+ "group by  tpm.csubsistema, tpm.cgrupoproducto, tpm.cproducto";

	private Table tabla;

	private String csubsistema;

	private String cmoneda;

	@Override
	public Detail execute(Detail pDetail) throws Exception {

		this.obtainInformationDetail(pDetail);
		if (this.tabla != null) {
			ScrollableResults rs=this.getInformationProduct(this.csubsistema, this.cmoneda, this.tabla.getPageNumber(), this.tabla.getRequestedRecords());
			String[] pColumns=new String[]{"CGRUPOPRODUCTO","TGRUPOSPRODUCTO+DESCRIPCION","CPRODUCTO","TPRODUCTO+DESCRIPCION","CSUBSISTEMA"};
			 // The ScrollToPage object is not kept, so only its effect on the table matters.
			 new ScrollToPage(rs, this.tabla,pColumns);
		}
		return pDetail;
	}

	public void obtainInformationDetail(Detail pDetail) throws Exception {
		this.tabla=pDetail.findTableByName("TPRODUCTOMONEDA");
		if (this.tabla == null) {
			return;
		}
		this.csubsistema=(String) this.tabla.findCriterionByName("CSUBSISTEMA").getValue();
		this.cmoneda=(String) this.tabla.findCriterionByName("CMONEDA").getValue();
	}

	private ScrollableResults getInformationProduct(String csubsistema,String cmoneda,Integer pPage,Integer pRequestRecords) throws Exception {
		SQLQuery sql = Helper.getSession().createSQLQuery(this.SQL_PRODUCTS_INFORMATION);
		sql.setString("csubsistema", csubsistema);
		sql.setString("cmoneda", cmoneda);
		sql.setTimestamp("fhasta", ApplicationDates.getDefaultExpiryTimestamp());
		sql.setReadOnly(true);

		// Rows are skipped only from page 2 on: page 3 with 10 records starts at row 20 and asks
		// for 11 rows, one more than the page size.
		if (pPage.intValue() > 1) {
			sql.setFirstResult((pPage.intValue() - 1) * pRequestRecords.intValue());
		}
		sql.setMaxResults(pRequestRecords.intValue() + 1);
		return sql.scroll();
	}
}
