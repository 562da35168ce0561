package com.bridaria.nibss.bvn.util.email;

import com.bridaria.nibss.bvn.config.email.MailConfig;

import java.util.Date;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.commons.lang.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Sends HTML mail over SMTP. Callers go on whether or not the mail leaves, so failures are logged
 * rather than thrown.
 */
@Component
public class SmtpMailSender {

    private static final Logger LOG = LoggerFactory.getLogger(SmtpMailSender.class);

    private MailConfig mailConfig;

    @Autowired
    public void setMailConfig(MailConfig mailConfig) {
        this.mailConfig = mailConfig;
    }

    /**
     * Title and message are plain text and are escaped; details is HTML (links, line breaks) and
     * goes into the body as it is, or is left out when null.
     */
    public void sendMail(String from, String[] to, String subject, String title, String message, String details) {
        // A null array, an unparsable address or a transport failure all end in the catch below,
        // so callers never see an exception.
        try {
            MimeMessage mail = new MimeMessage(mailConfig.getSession());
            mail.setFrom(new InternetAddress(from));
            // Any address that fails to parse throws before sending, so none of the recipients
            // gets the mail.
            InternetAddress[] recipients = new InternetAddress[to.length];
            for (int i = 0; i < to.length; i++) {
                recipients[i] = new InternetAddress(to[i]);
            }
            mail.setRecipients(Message.RecipientType.TO, recipients);
            // The subject and the body both declare UTF-8, so non-ASCII text keeps its characters.
            mail.setSubject(subject, "UTF-8");
            mail.setSentDate(new Date());
            mail.setContent(body(title, message, details), "text/html; charset=UTF-8");
            Transport.send(mail);
        } catch (MessagingException | RuntimeException e) {
            // to can be null here, because reading to.length is what failed.
            LOG.error("Unable to send mail '{}' to {}", subject, to == null ? null : String.join(", ", to), e);
        }
    }

    private String body(String title, String message, String details) {
        StringBuilder body = new StringBuilder("<html><body>");
        body.append("<h3>").append(StringEscapeUtils.escapeHtml(title)).append("</h3>");
        body.append("<p>").append(StringEscapeUtils.escapeHtml(message)).append("</p>");
        // details goes in without escaping, so callers must escape any plain text they put inside
        // it.
        if (details != null) {
            body.append("<div>").append(details).append("</div>");
        }
        return body.append("</body></html>").toString();
    }
}
