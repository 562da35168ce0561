package com.bridaria.nibss.bvn.util.encryption;

import org.apache.commons.codec.digest.DigestUtils;

public class EncyptionUtil {

    private EncyptionUtil() {
    }

    /**
     * Hex SHA-512 digest of the salt followed by the password (both as UTF-8), so the same
     * password hashes differently under another salt.
     */
    public static String doSHA512Encryption(String password, String salt) {
        // The salt comes first; putting the password first would change every stored digest.
        return DigestUtils.sha512Hex(salt + password);
    }
}
