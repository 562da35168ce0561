/*
 * Assembles a fresh JavaMail Session from injected mail.smtp.* properties each time getSession is
 * called. Host and port are required, while username, password and STARTTLS have defaults. The
 * username decides whether the session gets an Authenticator.
 */
package com.bridaria.nibss.bvn.config.email;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Builds the mail Session from the mail.smtp.* settings; it authenticates only when a username is
 * set.
 */
@Component
public class SmtpMailConfig implements MailConfig {

    @Value("${mail.smtp.host}")
    private String host;

    @Value("${mail.smtp.port}")
    private int port;

    /**
     * The empty default lets the application start with no username set, which selects the
     * unauthenticated branch below.
     */
    @Value("${mail.smtp.username:}")
    private String username;

    @Value("${mail.smtp.password:}")
    private String password;

    @Value("${mail.smtp.starttls:false}")
    private boolean starttls;

    @Override
    public Session getSession() {
        Properties properties = new Properties();
        properties.put("mail.transport.protocol", "smtp");
        properties.put("mail.smtp.host", host);
        // Values go in as strings because Properties.getProperty returns null for non-String
        // values, and JavaMail reads its settings that way.
        properties.put("mail.smtp.port", String.valueOf(port));
        // One flag drives both keys, so with starttls true the connection fails rather than
        // falling back to plain text when the server offers no STARTTLS.
        properties.put("mail.smtp.starttls.enable", String.valueOf(starttls));
        properties.put("mail.smtp.starttls.required", String.valueOf(starttls));

        // A blank username means no login at all, even if a password is configured.
        if (username == null || username.isEmpty()) {
            properties.put("mail.smtp.auth", "false");
            return Session.getInstance(properties);
        }

        properties.put("mail.smtp.auth", "true");
        // Session.getInstance builds a new, unshared session, and the Authenticator hands over the
        // captured username and password whenever the server asks for them.
        return Session.getInstance(properties, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(username, password);
            }
        });
    }
}
