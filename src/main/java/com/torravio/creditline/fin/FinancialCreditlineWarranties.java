/*
 * Posts one financial transaction for each row of table TCUENTAGARANTIASOPERACION in the incoming
 * detail. For each row it reads the guarantee account and guaranteed value, and loads the current
 * guarantee-account record to get its asset and guarantee types. It then builds a separate detail
 * and runs it through a new MaintenanceProcessor. The per-row values are kept in instance fields
 * between fillTable and createFinancialDetail, so createFinancialDetail must run right after they
 * are set. The reverse path returns the detail unchanged.
 */
package com.torravio.creditline.fin;

import com.torravio.common.ApplicationDates;
import com.torravio.common.Helper;
import com.torravio.common.Uid;
import com.torravio.common.helper.Constant;
import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Record;
import com.torravio.dto.management.Table;
import com.torravio.hb.persistence.acco.loan.Tguaranteeaccount;
import com.torravio.hb.persistence.acco.loan.TguaranteeaccountKey;
import com.torravio.processor.maintenance.MaintenanceCommand;
import com.torravio.processor.maintenance.MaintenanceProcessor;

import java.math.BigDecimal;

public class FinancialCreditlineWarranties extends MaintenanceCommand {

	private Table guaranteeLoanAccount = null;

    private String account = null;

    private BigDecimal amount = Constant.BD_ZERO;

    private String currency = null;

    private Integer assetType = null;

    private String guaranteeType = null;

    @Override
    public Detail executeNormal(Detail pDetail) throws Exception {
	// When the detail has no such table, nothing is posted.
	this.guaranteeLoanAccount = pDetail.findTableByName("TCUENTAGARANTIASOPERACION");
	if (this.guaranteeLoanAccount != null) {
	    this.fillTable(pDetail);
	}
	return pDetail;
    }

    private void fillTable(Detail pDetail) throws Exception {
	for (int i = 0; i < this.guaranteeLoanAccount.getRecordCount(); i++) {
	    Record rec = this.guaranteeLoanAccount.findRecordByNumber(i);
	    this.account = rec.findFieldByName("CCUENTA_GARANTIA").getStringValue();
	    this.amount = rec.findFieldByName("VALORGARANTIZADO").getBigDecimalValue();
	    // The currency comes from the header field CMONEDA, so every row uses the same one.
	    this.currency = pDetail.findFieldByName("CMONEDA").getStringValue();

	    TguaranteeaccountKey pk = new TguaranteeaccountKey(this.account,
		    ApplicationDates.DEFAULT_EXPIRY_TIMESTAMP, Constant.BD_ONE_INTEGER, pDetail.getCompany());
	    Tguaranteeaccount tguaranteeaccount = (Tguaranteeaccount) Helper.getBean(Tguaranteeaccount.class, pk);
	    this.assetType = tguaranteeaccount.getCtipobien();
	    this.guaranteeType = tguaranteeaccount.getCtipogarantia();
	    // Se crea el detail con la transaccion financiera
	    Detail fDetail = this.createFinancialDetail(pDetail, "3");
	    // Each row gets its own processor and its own cloned detail, so each guarantee is posted
	    // separately.
	    MaintenanceProcessor mp = new MaintenanceProcessor();

	    mp.execute(fDetail);
	}
    }

    /**
     * Clones the incoming detail and gives it a new message id. It then adds one special financial
     * table, FINANCIERO, with a single record holding the account, the amount, the code passed as
     * rubro, sub-account "0", the currency as both original and account currency, and the asset
     * and guarantee types. fillTable passes "3" as the code.
     */
    private Detail createFinancialDetail(Detail pDetail, String rubro) throws Exception {
	Detail fDetail = pDetail.cloneMe();
	fDetail.setMessageId(Uid.getString());
	// Dropping the copied tables leaves FINANCIERO as the only table in the new detail.
	fDetail.removeTables();

	Table financialTable = new Table("FINANCIERO", "FINANCIERO");
	financialTable.setSpecial(true);
	financialTable.setFinancial(true);

	Record record = new Record();
	record.findFieldByNameCreate("CUENTA").setValue(this.account); // Cuenta
	record.findFieldByNameCreate("VALOR").setValue(this.amount); // Valor
	record.findFieldByNameCreate("CODIGO").setValue(rubro); // Rubro
	record.findFieldByNameCreate("SUBCUENTA").setValue("0");
	record.findFieldByNameCreate("MONEDAORIGINAL").setValue(this.currency);
	record.findFieldByNameCreate("MONEDACUENTA").setValue(this.currency);
	record.findFieldByNameCreate("TIPOBIEN").setValue(this.assetType);
	record.findFieldByNameCreate("TIPOGARANTIA").setValue(this.guaranteeType);
	financialTable.addRecord(record);
	fDetail.addTable(financialTable);

	return fDetail;
    }

    @Override
    public Detail executeReverse(Detail pDetail) throws Exception {
	return pDetail;
    }

}
