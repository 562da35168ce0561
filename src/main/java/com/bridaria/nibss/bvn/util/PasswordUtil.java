/*
 * Hashes passwords with SHA-256 crypt and builds secure random printable strings.
 */
package com.bridaria.nibss.bvn.util;

import java.security.SecureRandom;

import org.apache.commons.codec.digest.Crypt;
import org.apache.commons.lang.RandomStringUtils;

public class PasswordUtil {

    public static final String CRYPT_SHA256 = "$5$";

    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    public static final String hashPassword(String password, String organisationCode, String iv) {
        // The trimmed organisation code is prefixed to the password, and iv is the salt after the
        // $5$ marker.
        return Crypt.crypt(organisationCode.trim() + password, CRYPT_SHA256 + iv);
    }

    public static String generateRandom(int count) {
        // Printable ASCII characters (32..126)
        return RandomStringUtils.random(count, 32, 127, false, false, null, SECURE_RANDOM);
    }
}
