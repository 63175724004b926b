/*
 * Reads credit-line data through persistence. It looks up a line request and a line account by key
 * at the default expiry timestamp. It also runs three HQL queries limited to current rows (fhasta
 * equal to that timestamp) of one company: one totals a line's limit amounts, one lists the
 * operation accounts tied to a line, and one totals the loan amounts of requests tied to a line.
 * Each query method builds its own read-only UtilHB, so calls share only the static query strings.
 */
package com.torravio.creditline.helper;

import com.torravio.common.ApplicationDates;
import com.torravio.common.Helper;
import com.torravio.common.exception.TorravioException;
import com.torravio.common.hb.UtilHB;
import com.torravio.common.helper.Constant;
import com.torravio.hb.persistence.acco.Taccount;
import com.torravio.hb.persistence.acco.loan.Tcreditlineaccount;
import com.torravio.hb.persistence.acco.loan.TcreditlineaccountKey;
import com.torravio.hb.persistence.acco.loan.Tlimitcreditline;
import com.torravio.hb.persistence.soli.creditline.Tcreditlinesolicitude;
import com.torravio.hb.persistence.soli.creditline.TcreditlinesolicitudeKey;
import com.torravio.hb.persistence.soli.loan.Tloansolicitude;

import java.math.BigDecimal;
import java.util.List;

public class CreditLineHelper {
    
    private static CreditLineHelper cred = null;
    
    /**
     * Matches limits by account, product group, product, subsystem and company, current versions
     * only.
     */
    private static final String HQL_LIMITCREDITLINE=" from Tlimitcreditline tl " +
    " where tl.cgrupoproducto=:pcgrupoproducto " +
    " and tl.cproducto=:pcproducto " +
    " and tl.pk.ccuenta=:pccuenta " +
    " and tl.pk.fhasta =:pfhasta " +
    " and tl.pk.cpersona_compania =:pcompania " +
    " and tl.csubsistema=:psubsistema ";
    
    /**
     * Accounts of the product and currency whose number appears as ccuenta_operacion in a current
     * Toperationcreditline row of line plinea. The named parameters pfhasta and pcompania each
     * appear in several places but are bound once.
     */
    private static final String HQL_ACCOUNTFORPRODUCT="from Taccount tc" +
    " where tc.csubsistema=:pcsubsistema" +
    " and tc.cgrupoproducto=:pcgrupoproducto" +
    " and tc.cproducto=:pcproducto" +
    " and exists( select 1 from Toperationcreditline tl where tl.pk.ccuenta_operacion=tc.pk.ccuenta" +
    " and tl.pk.fhasta=:pfhasta" +
    " and tl.pk.cpersona_compania=:pcompania" +
    " and tl.pk.ccuenta=:plinea )" +
    " and tc.cmoneda=:pcmoneda" +
    " and tc.pk.fhasta=:pfhasta" +
    " and tc.pk.cpersona_compania=:pcompania" +
    " and tc.cestatuscuenta not in(:pcestatus)";
    
    /**
     * Loan requests whose current Tsolicitude matches product, currency and company and is not in
     * the excluded status. That Tsolicitude must also have a Tcreditsolicitudeoperations row tying
     * it to line plinea. The loan request is joined to it on both csolicitud and secuencia.
     */
    private static final String HQL_SOLICITUDFORPRODUCT="from Tloansolicitude tr " +
    " where exists ( " +
    " select 1 from Tsolicitude ts " +
    " where ts.pk.fhasta=:pfhasta " +
    " and ts.csubsistema=:pcsubsistema " +
    " and ts.cgrupoproducto=:pcgrupoproducto " +
    " and ts.cproducto=:pcproducto " +
    " and ts.cmoneda=:pcmoneda" +
    " and ts.pk.cpersona_compania=:pcompania" +
    " and ts.cestatussolicitud not in (:pcestatus) " +
    " and exists ( " +
    " select 1 from Tcreditsolicitudeoperations tp " +
    " where tp.pk.fhasta=:pfhasta " +
    " and tp.pk.csolicitud=ts.pk.csolicitud " +
    " and tp.pk.cpersona_compania=:pcompania" +
    " and tp.pk.ccuenta=:plinea) " +
    " and tr.pk.csolicitud=ts.pk.csolicitud " +
    " and tr.pk.secuencia=ts.pk.secuencia) " +
    " and tr.pk.fhasta=:pfhasta " +
    " and tr.pk.cpersona_compania=:pcompania ";


    /**
     * Creates a new helper on each call while cred is null, and returns null otherwise.
     */
    public static CreditLineHelper getInstance() throws Exception{
	if (cred == null){
	    return new CreditLineHelper();
	}else{
	    return null;
	}
    }
    
    public Tcreditlinesolicitude getCreditLineSolicitude(Integer pCpersona_compania, Long pCsolicitud, Integer pSecuencia) throws Exception {
	// The key includes the sequence and the default expiry timestamp, so only the current version
	// of that request is read.
	TcreditlinesolicitudeKey tcreditlinesolicitudeKey = new TcreditlinesolicitudeKey(pCpersona_compania,
		pCsolicitud, pSecuencia, ApplicationDates.getDefaultExpiryTimestamp());
	return (Tcreditlinesolicitude) Helper.getBean(Tcreditlinesolicitude.class, tcreditlinesolicitudeKey);
    }
    
    public Tcreditlineaccount getCreditLineAccount(String pCcuenta, Integer pCpersona_compania) throws Exception {
	// The default expiry timestamp limits the lookup to the account's current row.
	TcreditlineaccountKey tcreditlineaccountKey = new TcreditlineaccountKey(pCcuenta, ApplicationDates
		.getDefaultExpiryTimestamp(), pCpersona_compania);
	return (Tcreditlineaccount) Helper.getBean(Tcreditlineaccount.class, tcreditlineaccountKey);
    }
    
    /**
     * Adds up the non-null amounts of all matching current limits. It gives zero when none match,
     * and null when the query raises a TorravioException.
     */
    @SuppressWarnings("unchecked")
    public BigDecimal getAmountLimitCreditline(String pccuenta, String pcgrupoproducto, String pcproducto, String psubsistema, Integer pcompania) throws Exception{
	try{
	    BigDecimal value=Constant.BD_ZERO;
	    UtilHB utilHB = new UtilHB();
	    utilHB.setSentence(HQL_LIMITCREDITLINE);
	    utilHB.setString("pccuenta", pccuenta);
	    utilHB.setString("pcgrupoproducto", pcgrupoproducto);
	    utilHB.setString("pcproducto", pcproducto);
	    utilHB.setInteger("pcompania", pcompania);
	    utilHB.setString("psubsistema", psubsistema);
	    // Binding pfhasta to the default expiry timestamp restricts the sum to limits that are
	    // still in force.
	    utilHB.setTimestamp("pfhasta", ApplicationDates.getDefaultExpiryTimestamp());

	    utilHB.setReadonly(true);
	    List<Tlimitcreditline> tlimitcreditlines=utilHB.getList(true);
	    for (Tlimitcreditline tlimitcreditline: tlimitcreditlines){	        
	        // Example: limits of 100, null and 50 add up to 150.
	        if(tlimitcreditline.getMonto()!=null){
	            value=value.add(tlimitcreditline.getMonto());	            
	        }
	    }	        
	    return value;
	}catch(TorravioException e){
	    return null;
	}
	    
    }
    
    /**
     * Lists the current accounts of the product in the given currency that are tied to line plinea
     * as operations, leaving out those with status pcestatus. Because pcestatus is bound as one
     * string, only a single status is left out. Returns null on a TorravioException.
     */
    @SuppressWarnings("unchecked")
    public List<Taccount> getAccountsforProduct(String plinea, String pcsubsistema, String pcgrupoproducto, String pcproducto, String pcmoneda, Integer pcompania, String pcestatus) throws Exception{
	try {
	    UtilHB utilHB = new UtilHB();
	    utilHB.setSentence(HQL_ACCOUNTFORPRODUCT);
	    utilHB.setString("plinea", plinea);
	    utilHB.setString("pcsubsistema", pcsubsistema);
	    utilHB.setString("pcgrupoproducto", pcgrupoproducto);
	    utilHB.setString("pcproducto", pcproducto);
	    utilHB.setInteger("pcompania", pcompania);
	    utilHB.setString("pcestatus", pcestatus);
	    utilHB.setString("pcmoneda", pcmoneda);
	    // The same timestamp filters both the accounts and the operation links.
	    utilHB.setTimestamp("pfhasta", ApplicationDates.getDefaultExpiryTimestamp());

	    utilHB.setReadonly(true);
	    return utilHB.getList(true);
	    
	}catch(TorravioException e){
	    return null;
	}
	
    }
    
    
    /**
     * Adds up the loan amounts of the current requests for the product and currency that are tied
     * to line plinea, leaving out status pcestatus. Null amounts are skipped, no match gives zero,
     * and a TorravioException gives null.
     */
    @SuppressWarnings("unchecked")
    public BigDecimal getSolicitudesforProduct(String plinea, String pcsubsistema, String pcgrupoproducto, String pcproducto, String pcmoneda, String pcestatus, Integer pcompania) throws Exception{
	try{
	    BigDecimal value=Constant.BD_ZERO;
	    UtilHB utilHB = new UtilHB();
	    utilHB.setSentence(HQL_SOLICITUDFORPRODUCT);
	    utilHB.setString("plinea", plinea);
	    utilHB.setString("pcsubsistema", pcsubsistema);
	    utilHB.setString("pcgrupoproducto", pcgrupoproducto);
	    utilHB.setString("pcproducto", pcproducto);
	    utilHB.setString("pcmoneda", pcmoneda);
	    utilHB.setString("pcestatus", pcestatus);
	    utilHB.setInteger("pcompania", pcompania);
	    utilHB.setTimestamp("pfhasta", ApplicationDates.getDefaultExpiryTimestamp());
	    utilHB.setReadonly(true);
	    List<Tloansolicitude> tloansolicitudes=utilHB.getList(true);
	    for (Tloansolicitude tloansolicitude: tloansolicitudes){	        
	        // Example: requests for 1000 and 500 plus one with no amount give 1500.
	        if(tloansolicitude.getMontoprestamo()!=null){
	            value=value.add(tloansolicitude.getMontoprestamo());	            
	        }
	    }	        
	    return value;
	}catch(TorravioException e){
	    return null;
	}

    }
    
}
