/*
 * Query command that lists the warranties of accounts held by the people in TSOLICITUDPERSONAS,
 * one page at a time, into TCUENTAGARANTIAS. execute first collects each person code into the
 * field list. It then runs the native SQL with that list bound to the IN parameter, limited to
 * subsystem 09 accounts with status 004 and rows current at the default expiry date. The scrolled
 * rows are copied into the table by column position. Nothing is queried or written when
 * TCUENTAGARANTIAS is absent.
 */
package com.torravio.creditline.query;

import com.torravio.common.ApplicationDates;
import com.torravio.common.Helper;
import com.torravio.common.dtoutils.ScrollToPage;
import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Record;
import com.torravio.dto.management.Table;
import com.torravio.processor.query.QueryCommand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.SQLQuery;
import org.hibernate.ScrollableResults;

public class GetAvailableWarrantyForCreditLine extends QueryCommand{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Filled on every execute and never cleared, so a reused instance also queries the persons of
	 * earlier calls.
	 */
	private List<String> cpersona = new ArrayList<String>();
	
	private final String SQL_WARRANTY = "select tcg.ccuenta, " +
			"tcg.ctipogarantia, " +
			"(select ttg.descripcion from ttiposgarantia ttg where ttg.CTIPOGARANTIA=tcg.CTIPOGARANTIA and FHASTA = :expire ) dtipogarantia, " +
			"tcg.ctipobien, " +
			"(select ttb.descripcion from ttiposbien ttb where ttb.ctipobien=tcg.ctipobien and fhasta=fncfhasta) dtipobien, " +
			"tcg.valorcomercial, " +
			"tcg.valormaximo, " +
			"tcg.detalle " +
			"from tcuenta tc, tcuentagarantias tcg " +
			"where tc.ccuenta=tcg.ccuenta and " +
			"tc.cpersona_compania=tcg.cpersona_compania and " +
			"tc.cpersona_cliente in ( :cpersona ) and " +
			"csubsistema='09' and " +
			"tc.cestatuscuenta='004' and " +
			"tc.fhasta= :expire and tcg.fhasta= :expire";

	public Detail execute(Detail pDetail) throws Exception {
		
		// Runs before the table check, so TSOLICITUDPERSONAS must exist even when TCUENTAGARANTIAS
		// does not.
		this.getCreditLineHolders(pDetail.findTableByName("TSOLICITUDPERSONAS"));
		
		Table table=pDetail.findTableByName("TCUENTAGARANTIAS");
		if (table != null) {
			table.clearRecords();
			ScrollableResults rs = getWarranties(table);
			// Names match the select list by position, so valormaximo fills VALORADMISIBLE;
			// reordering either side shifts the values into the wrong columns.
			final String[] pColumns = {"CCUENTA","CTIPOGARANTIA","DTIPOGARANTIA"
			                             ,"CTIPOBIEN","DTIPOBIEN","VALORCOMERCIAL"
			                             ,"VALORADMISIBLE","DETALLE"} ;
			new ScrollToPage(rs, table, pColumns);
		}
		return pDetail;
	}
	
	private void getCreditLineHolders(Table pTable)throws Exception{
		for (Iterator<Record> f = pTable.getRecords().iterator(); f.hasNext();){
			Record record = f.next();
			cpersona.add(record.findFieldByName("CPERSONA").getStringValue());
		}
	}
	
	private ScrollableResults getWarranties(Table pTable) throws Exception {

		SQLQuery util = Helper.createSQLQuery(SQL_WARRANTY);
		util.setParameterList("cpersona", cpersona);
		util.setTimestamp("expire", ApplicationDates.DEFAULT_EXPIRY_TIMESTAMP);
		util.setReadOnly(true);

		// Page 3 with 10 requested skips 20 rows; page 1 starts at the first row.
		if (pTable.getPageNumber().intValue() > 1) {
			util.setFirstResult((pTable.getPageNumber().intValue() - 1) * pTable.getRequestedRecords().intValue());
		}
		// One row more than requested is fetched, for example 11 when 10 are asked for.
		util.setMaxResults(pTable.getRequestedRecords().intValue() + 1);

		return util.scroll();
	}
}
