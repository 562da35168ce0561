/*
 * Exposes a javax.mail Session through a single getter that implementations supply.
 */
package com.bridaria.nibss.bvn.config.email;

import javax.mail.Session;

public interface MailConfig {
	Session getSession();
}
