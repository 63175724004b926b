/*
 * Maintenance command that gives SSUBLIMITE numbers to TLINEASCREDITOSUBLIMITES records that have
 * none. Numbering continues after the highest sublimit already stored for the account and company
 * at the default expiry date. The database is queried at most once, when the first record needing
 * a number is reached. Reverse does nothing.
 */
package com.torravio.creditline.maintenance;

import com.torravio.common.ApplicationDates;
import com.torravio.common.hb.UtilHB;
import com.torravio.common.helper.Constant;
import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Record;
import com.torravio.dto.management.Table;
import com.torravio.processor.maintenance.MaintenanceCommand;

public class SublimitCreditLineSequence extends MaintenanceCommand {

	public static final String HQL_SUBLIMIT_CLINE = "select max(tlcl.pk.ssublimite) from " +
		"com.torravio.hb.persistence.acco.loan.Tlimitcreditline tlcl " +
			"where tlcl.pk.fhasta=:fhasta and tlcl.pk.ccuenta=:ccuenta and " +
				"tlcl.pk.cpersona_compania=:ccompany";

	public Detail executeNormal(final Detail pDetail) throws Exception {
		
		Integer secuencia = 0;
		Integer cia = pDetail.getCompany();
		String ccuenta = (String) pDetail.findFieldByName("CCUENTA").getValue();
		
		String sequencefieldname = "SSUBLIMITE";
		Table tabla = pDetail.findTableByName("TLINEASCREDITOSUBLIMITES");
		
		// Records with a non-empty SSUBLIMITE keep it and are skipped, so an existing number is
		// never overwritten.
		for (Record rec : tabla.getRecords()) {
			if(rec.findFieldByName(sequencefieldname).getValue() != null &&
				!rec.findFieldByName(sequencefieldname).getValue().toString().equals(""))
				continue;
			
			// secuencia stays 0 until the first empty record, so the max is fetched only once. For
			// example, a stored max of 3 and two empty records give them 4 and 5.
			if(secuencia == 0)
				secuencia = getSequence(cia, ccuenta);
			
			secuencia++;
			
			rec.findFieldByName(sequencefieldname).setValue(secuencia);
		}
		
		return pDetail;
	}

	public Detail executeReverse(final Detail pDetail) throws Exception {

		return pDetail;
	}
	
	private Integer getSequence(Integer ccompany, String ccuenta) throws Exception {
		Integer sec = Constant.BD_ZERO_INTEGER;
		
		UtilHB utilHB = new UtilHB();
		utilHB.setSentence(HQL_SUBLIMIT_CLINE);
		utilHB.setInteger("ccompany", ccompany);
		utilHB.setTimestamp("fhasta", ApplicationDates.getDefaultExpiryTimestamp());
		utilHB.setString("ccuenta", ccuenta);
		Object secuencia = utilHB.getObject();
		
		// max() yields null when the account has no sublimits yet, so the result stays 0 and
		// numbering starts at 1.
		if(secuencia != null)
		    sec = (Integer) secuencia;
		
		return sec;
	}

}
