/*
 * For renewal requests, blanks the CSOLICITUD, FHASTA and VERSIONCONTROL fields of every record in
 * the six listed tables. execute does this only when the RENOVA field is non-null and its string
 * value equals "1". manageTable clears one table at a time.
 */
package com.torravio.creditline.query;

import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Record;
import com.torravio.processor.query.QueryCommand;

/**
 * Clase SolicitudeForRenovation: Esta clase se hara carga de limpiar los campos de la nueva solicitud 
 * cuando esta sea una solicitud de renovacion.
 */
public class SolicitudeForRenovation extends QueryCommand {

	private static final long serialVersionUID = 1L;

	private final String[] tables = {"TSOLICITUDPERSONAS","TSOLICITUD","TSOLICITUDLINEASCREDITO","TSOLICITUDGARANTIAS","TSOLICITUDOBSERVACIONES","TSOLICITUDLIQUIDACION"};
	
	private Detail detail;

	public Detail execute(Detail pDetail) throws Exception {

		this.detail=pDetail;

		if (this.detail.findFieldByName("RENOVA").getValue() != null
		&& this.detail.findFieldByName("RENOVA").getStringValue().compareTo("1") == 0) {
		  for (String table:this.tables){
			  this.manageTable(table);
		  }
		}
        return this.detail;
	}
   
	private void manageTable(String pTable) throws Exception {
		
		for (Record record:this.detail.findTableByName(pTable).getRecords()){
			record.findFieldByName("CSOLICITUD").setValue("");
			record.findFieldByName("FHASTA").setValue("");
			record.findFieldByName("VERSIONCONTROL").setValue("");

			// Old values are blanked as well as current ones, so no record keeps the earlier
			// CSOLICITUD, FHASTA or VERSIONCONTROL in either.
			record.findFieldByName("CSOLICITUD").setOldValue("");
			record.findFieldByName("FHASTA").setOldValue("");
			record.findFieldByName("VERSIONCONTROL").setOldValue("");
		}		
	}
}
