/*
 * Stand-in for the platform's mail: no mail server is reached; a sent message is logged and kept in
 * SENT, where it can be read back.
 */
package com.torravio.common;

import com.torravio.common.logger.TorravioLogger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MailMessage {

	public static final List<MailMessage> SENT = new CopyOnWriteArrayList<MailMessage>();

	private final String subject;

	private final String text;

	private final String to;

	public MailMessage(String pSubject, String pText, String pTo) {
		this.subject = pSubject;
		this.text = pText;
		this.to = pTo;
	}

	public void send() {
		TorravioLogger.getLogger().info("Mail to " + to + ": " + subject);
		SENT.add(this);
	}

	public String getSubject() {
		return subject;
	}

	public String getText() {
		return text;
	}

	public String getTo() {
		return to;
	}
}
