/*
 * Stand-in for com.aspose.email, which no registry here serves: only the members that
 * SecondForm_Trial calls. java-libpst reads the PST file; angus-mail writes the MIME files.
 */
package com.aspose.email;

import com.pff.PSTAttachment;
import com.pff.PSTMessage;
import com.pff.PSTRecipient;

import jakarta.activation.DataHandler;
import jakarta.mail.Message.RecipientType;
import jakarta.mail.Session;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.util.ByteArrayDataSource;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class MapiMessage {

	private final PSTMessage message;

	MapiMessage(PSTMessage message) {
		this.message = message;
	}

	public String getSubject() {
		return text(message.getSubject());
	}

	/*
	 * Writes the message to fileName as a MIME message (RFC 822): sender, To and Cc recipients,
	 * subject, date, the plain text body with the HTML body as its alternative where there is one,
	 * and every attachment under its file name.
	 */
	public void save(String fileName, SaveOptions options) {
		try {
			MimeMessage mime = new MimeMessage(Session.getInstance(new Properties()));
			mime.setFrom(new InternetAddress(text(message.getSenderEmailAddress()),
					text(message.getSenderName()), "UTF-8"));
			// Each header is set once: adding to one re-parses it, and PST addresses are no
			// strict RFC 822 addresses.
			List<InternetAddress> to = new ArrayList<>();
			List<InternetAddress> cc = new ArrayList<>();
			for (int i = 0; i < message.getNumberOfRecipients(); i++) {
				PSTRecipient recipient = message.getRecipient(i);
				InternetAddress address = new InternetAddress(recipient.getSmtpAddress().isEmpty()
						? recipient.getEmailAddress() : recipient.getSmtpAddress(),
						recipient.getDisplayName(), "UTF-8");
				if (recipient.getRecipientType() == PSTRecipient.MAPI_TO) {
					to.add(address);
				} else if (recipient.getRecipientType() == PSTRecipient.MAPI_CC) {
					cc.add(address);
				}
			}
			mime.setRecipients(RecipientType.TO, to.toArray(new InternetAddress[0]));
			mime.setRecipients(RecipientType.CC, cc.toArray(new InternetAddress[0]));
			mime.setSubject(getSubject(), "UTF-8");
			mime.setSentDate(message.getClientSubmitTime());

			MimeBodyPart body = new MimeBodyPart();
			if (message.getBodyHTML().isEmpty()) {
				body.setText(message.getBody(), "UTF-8");
			} else {
				MimeBodyPart text = new MimeBodyPart();
				text.setText(message.getBody(), "UTF-8");
				MimeBodyPart html = new MimeBodyPart();
				html.setText(message.getBodyHTML(), "UTF-8", "html");
				body.setContent(new MimeMultipart("alternative", text, html));
			}
			MimeMultipart mixed = new MimeMultipart("mixed", body);
			for (int i = 0; i < message.getNumberOfAttachments(); i++) {
				PSTAttachment attachment = message.getAttachment(i);
				String type = text(attachment.getMimeTag());
				String name = text(attachment.getLongFilename());
				MimeBodyPart part = new MimeBodyPart();
				try (InputStream in = attachment.getFileInputStream()) {
					part.setDataHandler(new DataHandler(new ByteArrayDataSource(in,
							type.isEmpty() ? "application/octet-stream" : type)));
				}
				part.setFileName(name.isEmpty() ? text(attachment.getFilename()) : name);
				mixed.addBodyPart(part);
			}
			mime.setContent(mixed);

			try (OutputStream out = new FileOutputStream(fileName)) {
				mime.writeTo(out);
			}
		} catch (Exception ex) {
			throw new RuntimeException("Cannot save message to " + fileName, ex);
		}
	}

	/*
	 * java-libpst keeps the NUL that ends a string in the property table of an ANSI PST file.
	 */
	private static String text(String value) {
		return value.replaceAll("\\x00+$", "");
	}
}
