/*
 * Completes the credit-line record of a solicitude being registered. process first stores the
 * solicitude number. It then picks the credit-line record matching the internal sequence, either
 * from the request's TSOLICITUDLINEASCREDITO table or, when the request lacks that table, from the
 * database wrapped into a new table. Next it fills in number, company, request date and expiry
 * date, and last it runs the inherited charge completion, which may replace the line amount. The
 * selected record and its amount live in fields shared by these steps, so the steps must run in
 * this order.
 */
package com.torravio.creditline.solicitude;

import com.torravio.common.dtoutils.RecordUtil;
import com.torravio.common.exception.TorravioException;
import com.torravio.common.helper.Dates;
import com.torravio.creditline.acco.AccountStatusTypes;
import com.torravio.creditline.helper.CreditLineHelper;
import com.torravio.dto.management.Record;
import com.torravio.dto.management.Table;
import com.torravio.fin.helper.FinancialHelper;
import com.torravio.hb.persistence.loc.Taccountingdatebranch;
import com.torravio.hb.persistence.soli.creditline.Tcreditlinesolicitude;
import com.torravio.solicitude.common.AbstractProductSolicitude;
import com.torravio.solicitude.common.AbstractSolicitude;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Calendar;

/**
 * 
 * Generación de la linea de credito normal
 * 
 */
public class SolicitudeCreditLineNormal extends AbstractProductSolicitude
{

	private Record creditlinesolicitudeRecord;

	private Integer internalSequence;

	private Long solicitudeSequence;

	private BigDecimal amount;

	public SolicitudeCreditLineNormal()
	{

	}

	public SolicitudeCreditLineNormal(Integer pInternalSequence)
	{
		internalSequence = pInternalSequence;
	}

	/**
	 * Completa los datos de la solicitud de línea de crédito y sus cargos.
	 */

	public void process(AbstractSolicitude pAbstractSolicitude) throws Exception
	{
		// Must be set before the lookup, which throws when it is null and uses it to load the
		// stored solicitude.
		solicitudeSequence = pAbstractSolicitude.getSolicitudenumber();
		getCreditLineSolicitudeData(pAbstractSolicitude);
		generateCreditLineSolicitude(pAbstractSolicitude);
		completeCharges(pAbstractSolicitude);
	}

	/**
	 * Obtiene el registro de la solicitud de línea de crédito del pedido o, si
	 * no viene, de la base de datos.
	 * 
	 * @param pAbstractSolicitude
	 * @throws Exception
	 */

	private void getCreditLineSolicitudeData(AbstractSolicitude pAbstractSolicitude)
			throws Exception
	{
		pAbstractSolicitude.getLog().info("Entra a getComexSolicitudeData");

		Table solicitudeFormTable;
		Tcreditlinesolicitude tcreditlinesolicitude;
		RecordUtil recordUtil;
		Integer sequence;
		solicitudeFormTable = pAbstractSolicitude.getRequest().findTableByName(
				"TSOLICITUDLINEASCREDITO");

		// The stored solicitude is loaded only when the request carries no credit-line table. A
		// missing record raises SOL012 with the solicitude number.
		if (solicitudeFormTable == null)
		{
			if (solicitudeSequence == null)
			{
				throw new TorravioException("SOL012", "NO EXISTE NUMERO DE SOLICITUD {0}",
						new Object[] { solicitudeSequence });
			}
			CreditLineHelper creditLineHelper = new CreditLineHelper();
			tcreditlinesolicitude = creditLineHelper.getCreditLineSolicitude(
					pAbstractSolicitude.getCompany(), solicitudeSequence, internalSequence);
			if (tcreditlinesolicitude == null)
			{
				throw new TorravioException("SOL012", "NO EXISTE NUMERO DE SOLICITUD {0}",
						new Object[] { solicitudeSequence });
			}
			recordUtil = new RecordUtil(tcreditlinesolicitude);
			solicitudeFormTable = new Table("TSOLICITUDLINEASCREDITO",
					"tsolicitudlineascredito1");
			solicitudeFormTable.addRecord(recordUtil.getRecord());
		}

		// A record whose SECUENCIA is null is treated as belonging to this sequence. If several
		// records match, the last one wins.
		for (Record recordFormulario : solicitudeFormTable.getRecords())
		{

			sequence = recordFormulario.findFieldByName("SECUENCIA").getIntegerValue();
			if (sequence == null)
			{
				sequence = internalSequence;
			}
			if (sequence.compareTo(internalSequence) == 0)
			{
				creditlinesolicitudeRecord = recordFormulario;
			}
		}

		if (creditlinesolicitudeRecord != null)
		{
			// Kept for completeCharges, which compares it with the amount returned after charges.
			amount = creditlinesolicitudeRecord.findFieldByName("MONTOLINEA")
					.getBigDecimalValue();
		}
	}

	/**
	 * Completa número de solicitud, compañía, fecha de solicitud y fecha de
	 * vencimiento según el plazo.
	 * 
	 * @param pAbstractSolicitude
	 * @throws Exception
	 */
	private void generateCreditLineSolicitude(AbstractSolicitude pAbstractSolicitude)
			throws Exception
	{
		pAbstractSolicitude.getLog().info("Entra a completeSequences");
		// Both the real and the old value of CSOLICITUD are set to the solicitude number.
		creditlinesolicitudeRecord.findFieldByNameCreate("CSOLICITUD").setRealValue(
				solicitudeSequence);
		creditlinesolicitudeRecord.findFieldByNameCreate("CSOLICITUD").setOldValue(
				solicitudeSequence);
		creditlinesolicitudeRecord.findFieldByNameCreate("CPERSONA_COMPANIA").setRealValue(
				pAbstractSolicitude.getCompany());

		Integer plazo = creditlinesolicitudeRecord.findFieldByNameCreate("PLAZO")
				.getIntegerValue();
		Taccountingdatebranch vFechaContable = FinancialHelper.getInstance()
				.getAccountingdate(pAbstractSolicitude.getCompany(), 0);
		// The request date comes from the solicitude's accounting date, while the expiry below
		// counts from the accounting date FinancialHelper returns for the company.
		creditlinesolicitudeRecord.findFieldByNameCreate("FSOLICITUD").setValue(
				pAbstractSolicitude.getAccountingDate());
		Dates fechadesde = new Dates(vFechaContable.getFcontable());
		// Adds PLAZO days. For example, an accounting date of 10 January with PLAZO 90 gives 10
		// April in a non-leap year.
		fechadesde.addField(Calendar.DAY_OF_YEAR, plazo);
		Date fhasta = fechadesde.getDate();
		creditlinesolicitudeRecord.findFieldByNameCreate("FVENCIMIENTO").setRealValue(
				fhasta);

	}

	private void completeCharges(AbstractSolicitude pAbstractSolicitude) throws Exception
	{
		BigDecimal amountcreditline = completeCharges(pAbstractSolicitude,
				AccountStatusTypes.APPROVED.getStatus(), amount, false);
		// MONTOLINEA is rewritten only when the charge step returns a different amount. For
		// example, 10000 returned as 10250 stores 10250, while an equal amount leaves the field
		// untouched.
		if (amountcreditline.compareTo(amount) != 0)
		{
			creditlinesolicitudeRecord.findFieldByNameCreate("MONTOLINEA").setValue(amountcreditline);
		}
	}
}
