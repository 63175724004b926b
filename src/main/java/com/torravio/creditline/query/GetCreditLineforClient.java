/*
 * Fills the TCUENTA table with one page of a company's accounts whose fhasta is the default expiry
 * timestamp, filtered by that table's criteria and, when given, by TCUENTASPERSONA criteria.
 * execute stores the table, then fillTable records the company and calls getAccounts, which builds
 * and runs the HQL query and sets the more-pages flag. fillTable then turns each account into a
 * record holding CCUENTA, the client's NOMBRELEGAL, the available balance, the FVENCIMIENTO of its
 * credit line account and CMONEDA. getAccounts reads the table and compania fields, so both must
 * be set before it is called.
 */
package com.torravio.creditline.query;

import com.torravio.balance.helper.BalanceData;
import com.torravio.balance.helper.TransactionBalance;
import com.torravio.common.ApplicationDates;
import com.torravio.common.BeanManager;
import com.torravio.common.hb.UtilHB;
import com.torravio.creditline.acco.AccountBalances;
import com.torravio.creditline.helper.CreditLineHelper;
import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Record;
import com.torravio.dto.management.Table;
import com.torravio.fin.helper.FinancialHelper;
import com.torravio.hb.persistence.acco.Taccount;
import com.torravio.hb.persistence.acco.loan.Tcreditlineaccount;
import com.torravio.hb.persistence.loc.Taccountingdatebranch;
import com.torravio.hb.persistence.person.Tperson;
import com.torravio.person.helper.PersonHelper;
import com.torravio.processor.query.QueryCommand;
import com.torravio.query.GetFieldsTable;
import com.torravio.query.QueryHelper;

import java.math.BigDecimal;
import java.util.List;

public class GetCreditLineforClient extends QueryCommand {

	private static final long serialVersionUID = 1L;

	private Table table;

	private Integer compania;

	private static final String HQL_ACCOUNT = "from Taccount tc " + " where tc.pk.fhasta =:pfhasta " + " and tc.pk.cpersona_compania=:pcompania ";
	/**
	 * This fragment has no closing parenthesis; getAccounts appends the person-account criteria
	 * after it and then closes it.
	 */
	private static final String HQL_ACCOUNTPERSON = " and exists " + " ( select 1 from Tpersonaccount tp " + " where tp.pk.fhasta =:pfhasta "
			+ " and tp.pk.cpersona_compania=:pcompania " + " and tp.pk.ccuenta=tc.pk.ccuenta ";

	public Detail execute(Detail pDetail) throws Exception {
		table = pDetail.findTableByName("TCUENTA");
		this.fillTable(pDetail);
		return pDetail;
	}

	public List<Taccount> getAccounts() throws Exception {

		String hql = GetCreditLineforClient.HQL_ACCOUNT;
		Integer page = this.table.getPageNumber();
		Integer recordperpage = this.table.getRequestedRecords();
		UtilHB utilHB = new UtilHB();
		GetFieldsTable parametrocuenta = new GetFieldsTable(this.table);
		parametrocuenta.completeCriteria("tc");
		hql = hql + parametrocuenta.getWhereAdicional();
		GetFieldsTable criteriosTpersona = new GetFieldsTable("TCUENTASPERSONA", this.table);
		criteriosTpersona.completeCriteria("tp");
		String filtroAdicional = criteriosTpersona.getWhereAdicional();
		// The exists subquery is added only when some TCUENTASPERSONA criterion produced a where
		// fragment; otherwise accounts are not restricted by person.
		if (filtroAdicional.length() != 0) {
			hql = hql + GetCreditLineforClient.HQL_ACCOUNTPERSON + filtroAdicional + ") ";
		}
		utilHB.setSentence(hql);
		utilHB.setInteger("pcompania", this.compania);
		utilHB.setTimestamp("pfhasta", ApplicationDates.getDefaultExpiryTimestamp());
		QueryHelper.addRestriction(utilHB, parametrocuenta.getLCriteria());
		QueryHelper.addRestriction(utilHB, criteriosTpersona.getLCriteria());
		utilHB.setReadonly(true);
		utilHB.setRecordperpage(recordperpage);
		utilHB.setPage(page);
		List<Taccount> account = utilHB.getList();
		// A second fetch asks for one more record than the page size, and a larger result means
		// another page exists: with 10 per page, 10 accounts on the first fetch and 11 on the
		// second set the flag to "1". When the first fetch is empty, the flag is left as it was.
		utilHB.setRecordperpage(recordperpage + 1);
		if (!account.isEmpty()) {
			Integer recnextpage = utilHB.getList().size();
			if (recnextpage > account.size()) {
				this.table.setHasMorePages("1");
			}
			else {
				this.table.setHasMorePages("0");
			}
		}
		return account;
	}

	private void fillTable(Detail pDetail) throws Exception {

		this.compania = pDetail.getCompany();
		List<Taccount> accounts = this.getAccounts();
		// Records are cleared only after the query has run, so a failing query leaves the table's
		// earlier records in place.
		this.table.clearRecords();
		for (Taccount account : accounts) {
			Record rec = new Record();
			rec.findFieldByNameCreate("CCUENTA").setValue(account.getPk().getCcuenta());
			Tperson tperson = (new PersonHelper()).getPerson(account.getCpersona_cliente());
			// An account whose client person is not found is skipped, and its half-filled record
			// is never added to the table.
			if (tperson == null) {
				continue;
			}
			rec.findFieldByNameCreate(BeanManager.joinFields("TPERSONA", "NOMBRELEGAL")).setValue(tperson.getNombrelegal());
			Taccountingdatebranch tfechaContable = FinancialHelper.getInstance().getAccountingdate(pDetail.getCompany(), 0);
			// A new BalanceData is installed before each account's available balance is computed,
			// so every account starts from fresh balance data.
			TransactionBalance.setBalanceData(new BalanceData());
			BigDecimal amountavailable = new AccountBalances(account, tfechaContable.getFcontable()).getAvailableBalance();
			rec.findFieldByNameCreate(BeanManager.joinFields("TCONSULTAREPORTEPARAMETROS", "PARAMETRO1")).setValue(amountavailable);
			Tcreditlineaccount tcreditlineaccount = CreditLineHelper.getInstance().getCreditLineAccount(account.getPk().getCcuenta(), this.compania);
			rec.findFieldByNameCreate(BeanManager.joinFields("TCUENTALINEASCREDITO", "FVENCIMIENTO")).setValue(tcreditlineaccount.getFvencimiento());
			rec.findFieldByNameCreate("CMONEDA").setValue(account.getCmoneda());
			this.table.addRecord(rec);
		}
	}
}
