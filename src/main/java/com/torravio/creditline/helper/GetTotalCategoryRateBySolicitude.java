/*
 * For each request row in TSOLICITUD, or in TSOLICITUDCREDITOOPERACIONES when TSOLICITUD is
 * absent, sums the category rates stored for that request and sequence in the company. Each sum is
 * written as a TASATOTAL record into table TASA. TASA is cleared first, so it ends up holding one
 * record per input row, in input order.
 */
package com.torravio.creditline.helper;

import com.torravio.common.BeanManager;
import com.torravio.common.hb.UtilHB;
import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Field;
import com.torravio.dto.management.Record;
import com.torravio.dto.management.Table;
import com.torravio.processor.query.QueryCommand;

import java.math.BigDecimal;

public class GetTotalCategoryRateBySolicitude extends QueryCommand {

	private static final long serialVersionUID = 1L;
	private Table table;
	private int compania;
	
	private static final String HQL_SOLICITUDETASA="select sum(a.tasa) FROM Tcategoryratesolicitude a where a.pk.csolicitud=:psolicitud and a.pk.secuencia=:psecuencia and a.pk.cpersona_compania=:pcompania ";
	
	public Detail execute(Detail pDetail) throws Exception {
		// TSOLICITUD takes precedence, and the operations table is used only when it is missing.
		this.table = pDetail.findTableByName("TSOLICITUD")!=null?pDetail.findTableByName("TSOLICITUD"):pDetail.findTableByName("TSOLICITUDCREDITOOPERACIONES");
			
		 
		this.fillTable(pDetail);
		return pDetail;
	}

	private void fillTable(Detail pDetail) throws Exception {
	    // getTasa reads compania, so it has to be set here before the loop calls getTasa.
	    this.compania = pDetail.getCompany();
	    Long 	 psolicitud = null;
	    Integer  psecuencia = null;
	    Iterable<Record> records = this.table.getRecords();
	    Table tasas = pDetail.findTableByName("TASA");
	    tasas.clearRecords();
	    for(Record rec : records) {
	       psolicitud=rec.findFieldByName("CSOLICITUD").getLongValue();
	       psecuencia=rec.findFieldByName("SECUENCIA").getIntegerValue();
	       // The Integer sequence is unboxed to int when it is passed to getTasa.
	       Field ftasa = new Field("TASATOTAL", getTasa(psolicitud, psecuencia));
	       Record rtasa = new Record();
	       rtasa.addField(ftasa);
	       tasas.addRecord(rtasa);
	    }
	}
	
	
	/**
	 * Sums the tasa of every Tcategoryratesolicitude row for the request, sequence and stored
	 * company, and converts the single result to BigDecimal. Example: rates of 2.5 and 1.0 give
	 * 3.5.
	 */
	@SuppressWarnings("unchecked")
    public BigDecimal getTasa(Long pcsolicitud,int psecuencia) throws Exception {
	       UtilHB utilHB = new UtilHB();
	       utilHB.setSentence(HQL_SOLICITUDETASA);
	       utilHB.setInteger("pcompania", this.compania);
	       utilHB.setLong("psolicitud", pcsolicitud);
	       utilHB.setInteger("psecuencia", psecuencia);
	       utilHB.setReadonly(true);
	       return (BigDecimal)BeanManager.convertObject(utilHB.getObject(),BigDecimal.class);
}



}
