/*
 * Maintenance command that scans the TSOLICITUD records on the normal path and sends a mail for
 * each record whose CESTATUSSOLICITUD is 006 and whose CCONDICIONOPERATIVA is APB. The recipient
 * is read from the mail properties once per run, and the subject and text are read from them on
 * each send. The reverse path returns the detail unchanged.
 */
package com.torravio.creditline.maintenance;

import com.torravio.common.MailMessage;
import com.torravio.common.logger.TorravioLogger;
import com.torravio.common.properties.PropertiesHandler;
import com.torravio.dto.management.Detail;
import com.torravio.dto.management.Record;
import com.torravio.dto.management.Table;
import com.torravio.processor.maintenance.MaintenanceCommand;

import java.util.Iterator;

public class SolicitudeEmailNotification extends MaintenanceCommand {
    /**
     * Recipient address, set by executeNormal before any send; sendMail lowercases and trims it,
     * and a null value surfaces as an exception that the catch below only logs.
     */
    private String email;

    /**
     * Ejecuta el notificador de correo
     */
    public Detail executeNormal(final Detail detail) throws Exception {
        Table tsolicitud = detail.findTableByName("TSOLICITUD");
        Iterator<Record> it = tsolicitud.getRecords().iterator();
        PropertiesHandler ph = new PropertiesHandler("mail");
        email = ph.getStringValue("mail.creditline...to");
        Record r;

        while (it.hasNext()) {
            r = it.next();

            // A record must match both codes, and each match sends its own mail, so two matching
            // records give two identical mails to the same recipient.
            if ((r.findFieldByName("CESTATUSSOLICITUD").getStringValue()
                 .compareTo("006") == 0)
                &&
                (r.findFieldByName("CCONDICIONOPERATIVA").getStringValue()
                 .compareTo("APB") == 0)) {
                sendMail(ph);
            }
        }

        return detail;
    }

    /**
     * Reverso
     */
    public Detail executeReverse(final Detail detail) throws Exception {
        return detail;
    }

    /**
     * Envia el mail
     */
    private void sendMail(final PropertiesHandler ph) {
        // Any failure is only logged, so the maintenance itself never
        // fails because of mail.
        try {
            MailMessage mm = new MailMessage(ph.getStringValue(
                        "mail.creditline...subject"),
                    ph.getStringValue("mail.creditline...text"),
                    email.toLowerCase().trim());
            mm.send();
        } catch (Exception e) {
            TorravioLogger.getLogger()
                         .error(e.getMessage());
        }
    }
}
