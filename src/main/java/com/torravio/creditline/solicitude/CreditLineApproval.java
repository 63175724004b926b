/*
 * Turns an approved credit-line solicitude into a live credit-line account. process runs the steps
 * in order: it stores a subaccount id for the approval's account number and company, copies the
 * solicitude's guarantees onto that account, builds the credit-line account from the stored
 * solicitude while stamping the approval date and user on both records, and finally generates
 * charges through the inherited generateCharges. Every key it builds carries the default expiry
 * timestamp. All data comes from the AbstractApproval passed in, except the sequence handed to
 * generateCharges, which is the one given to the constructor.
 */
package com.torravio.creditline.solicitude;

import com.torravio.common.ApplicationDates;
import com.torravio.common.Helper;
import com.torravio.common.hb.UtilHB;
import com.torravio.common.helper.Constant;
import com.torravio.common.helper.FormatDates;
import com.torravio.common.logger.TorravioLogger;
import com.torravio.creditline.helper.CreditLineHelper;
import com.torravio.hb.persistence.acco.Tsubaccountid;
import com.torravio.hb.persistence.acco.TsubaccountidKey;
import com.torravio.hb.persistence.acco.loan.Tcreditlineaccount;
import com.torravio.hb.persistence.acco.loan.TcreditlineaccountKey;
import com.torravio.hb.persistence.acco.loan.Tguaranteeloanaccount;
import com.torravio.hb.persistence.acco.loan.TguaranteeloanaccountKey;
import com.torravio.hb.persistence.soli.creditline.Tcreditlinesolicitude;
import com.torravio.hb.persistence.soli.loan.Tguaranteesolicitude;
import com.torravio.solicitude.common.AbstractApproval;
import com.torravio.solicitude.common.AbstractProductApproval;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * 
 * approbación de una solicitud de línea de credito
 * 
 */
public class CreditLineApproval extends AbstractProductApproval
{
	protected static final Logger LOG = TorravioLogger.getLogger();

	/**
	 * Sequence passed to generateCharges. The no-argument constructor leaves it null, while the
	 * private steps below read the sequence from the approval instead.
	 */
	private Integer internalSequence;

	/**
	 * Selects the solicitude's guarantees by solicitude number, internal sequence, company and
	 * expiry timestamp. It is bound with the default expiry, so only records keyed with it are
	 * returned.
	 */
	private static final String HQL_WARRANTIES = "from com.torravio.hb.persistence.soli.loan.Tguaranteesolicitude where pk.csolicitud = :csolicitude and pk.secuencia = :sequence and pk.cpersona_compania = :company and pk.fhasta = :expire";

	public CreditLineApproval()
	{

	}

	public CreditLineApproval(Integer pInternalSequence)
	{
		internalSequence = pInternalSequence;
	}

	/**
	 * Registra la subcuenta, las garantías, la cuenta de línea de crédito y los cargos.
	 */
	public void process(AbstractApproval pAbstractApproval) throws Exception
	{
		LOG.info("Entra a generateCreditLineAccount");

		TsubaccountidKey tsubaccountidKey;
		Tsubaccountid tsubaccountid;

		// The subaccount id is keyed by account number, company and the BD_SUBACCOUNT constant. It
		// is saved before the guarantees, account and charges that reuse the same account number.
		tsubaccountidKey = new TsubaccountidKey(pAbstractApproval.getAccountnumber(),
				pAbstractApproval.getCompany(), Constant.BD_SUBACCOUNT);
		tsubaccountid = new Tsubaccountid(tsubaccountidKey);

		Helper.saveOrUpdate(tsubaccountid);

		generateCreditLineOperationalWarranties(pAbstractApproval);
		generateCreditLineAccount(pAbstractApproval);
		generateCharges(pAbstractApproval, internalSequence,
				FormatDates.getDefaultExpiryTimestamp(), ApplicationDates.getDBTimestamp());
	}

	/**
	 * Genera la cuenta de línea de crédito a partir de la solicitud y registra
	 * la aprobación en ambas.
	 * 
	 * @param pAbstractApproval
	 * @throws Exception
	 */
	private void generateCreditLineAccount(AbstractApproval pAbstractApproval)
			throws Exception
	{
		Tcreditlineaccount tcreditlineaccount;
		TcreditlineaccountKey tcreditlineaccountKey;
		Tcreditlinesolicitude tcreditlinesolicitude;
		CreditLineHelper creditLineHelper;

		creditLineHelper = new CreditLineHelper();
		// Reloads the stored solicitude by company, solicitude number and the approval's internal
		// sequence, so its values, not the request's, feed the new account.
		tcreditlinesolicitude = creditLineHelper.getCreditLineSolicitude(
				pAbstractApproval.getCompany(), pAbstractApproval.getSolicitudeNumber(),
				pAbstractApproval.getInternalSequence());

		tcreditlineaccountKey = new TcreditlineaccountKey(
				pAbstractApproval.getAccountnumber(),
				ApplicationDates.DEFAULT_EXPIRY_TIMESTAMP, pAbstractApproval.getCompany());

		// The key's expiry part is the default expiry timestamp. The constructor takes the current
		// database timestamp plus the solicitude's renewal number, line amount and term.
		tcreditlineaccount = new Tcreditlineaccount(tcreditlineaccountKey,
				ApplicationDates.getDBTimestamp(), tcreditlinesolicitude
						.getNumerorenovacion(), tcreditlinesolicitude.getMontolinea(),
				tcreditlinesolicitude.getPlazo());

		tcreditlineaccount.setCfrecuencia_revision(tcreditlinesolicitude
				.getCfrecuencia_revision());
		tcreditlineaccount.setCierreautomatico(tcreditlinesolicitude.getCierreautomatico());
		tcreditlineaccount.setCorigenfondos(tcreditlinesolicitude.getCorigenfondos());
		tcreditlineaccount.setCusuario_aprobacion(tcreditlinesolicitude
				.getCusuario_aprobacion());
		tcreditlineaccount.setCusuario_ingreso(tcreditlinesolicitude.getCusuario_ingreso());
		// The opening date is the solicitude's request date, not the approval date.
		tcreditlineaccount.setFapertura(tcreditlinesolicitude.getFsolicitud());
		tcreditlineaccount.setFaprobacion(tcreditlinesolicitude.getFaprobacion());
		tcreditlineaccount.setFsolicitud(tcreditlinesolicitude.getFsolicitud());
		tcreditlineaccount.setFvencimiento(tcreditlinesolicitude.getFvencimiento());
		tcreditlineaccount.setPermiteincrementos(tcreditlinesolicitude
				.getPermiteincrementos());
		tcreditlineaccount.setPermiterenovacion(tcreditlinesolicitude.getPermiterenovacion());
		tcreditlineaccount.setRenovacionautomatica(tcreditlinesolicitude
				.getRenovacionautomatica());
		tcreditlineaccount.setRevolvente(tcreditlinesolicitude.getRevolvente());

		// These overwrite the approval date and user copied just above, so the account records the
		// approval's accounting date and approving user rather than what the solicitude held.
		tcreditlineaccount.setFaprobacion(pAbstractApproval.getAccountingDate());
		tcreditlineaccount.setCusuario_aprobacion(pAbstractApproval.getApprovingUser());

		// The same approval data is written back to the solicitude so that both records agree once
		// saved.
		tcreditlinesolicitude.setFaprobacion(pAbstractApproval.getAccountingDate());
		tcreditlinesolicitude.setCusuario_aprobacion(pAbstractApproval.getApprovingUser());

		Helper.saveOrUpdate(tcreditlineaccount);
		Helper.saveOrUpdate(tcreditlinesolicitude);
	}

	/**
	 * Copia las garantías de la solicitud a la cuenta de línea de crédito.
	 * 
	 * @param pAbstractApproval
	 * @throws Exception
	 */
	private void generateCreditLineOperationalWarranties(
			final AbstractApproval pAbstractApproval) throws Exception
	{
		TguaranteeloanaccountKey pk;

		Tguaranteeloanaccount tguaranteeloanaccount;

		final UtilHB util = new UtilHB(CreditLineApproval.HQL_WARRANTIES);
		util.setLong("csolicitude", pAbstractApproval.getSolicitudeNumber());
		util.setInteger("sequence", pAbstractApproval.getInternalSequence());
		util.setInteger("company", pAbstractApproval.getCompany());
		util.setTimestamp("expire", ApplicationDates.DEFAULT_EXPIRY_TIMESTAMP);

		@SuppressWarnings("unchecked")
		final List<Tguaranteesolicitude> warranties = util.getList(false);

		// One account guarantee is created per solicitude guarantee. If the query returns nothing,
		// no guarantee is written and the approval continues.
		for (final Tguaranteesolicitude record : warranties)
		{
			// The key reuses the solicitude guarantee's ssolicitudgarantia, so each guarantee gets
			// its own key under the same account and company.
			pk = new TguaranteeloanaccountKey(pAbstractApproval.getAccountnumber(),
					ApplicationDates.DEFAULT_EXPIRY_TIMESTAMP, record.getPk()
							.getSsolicitudgarantia(), pAbstractApproval.getCompany());

			tguaranteeloanaccount = new Tguaranteeloanaccount(pk, ApplicationDates
					.getDBTimestamp(), 1);
			// The guaranteeing account comes from the solicitude guarantee's ccuenta. The entering
			// user is the approving user, not the user who entered the solicitude.
			tguaranteeloanaccount.setCcuenta_garantia(record.getCcuenta());
			tguaranteeloanaccount.setCusuario_ingreso(pAbstractApproval.getApprovingUser());

			Helper.saveOrUpdate(tguaranteeloanaccount);
		}
	}
}
