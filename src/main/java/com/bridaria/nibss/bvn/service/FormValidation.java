package com.bridaria.nibss.bvn.service;

import java.util.regex.Pattern;

import org.springframework.stereotype.Service;

/**
 * Checks for values read from uploaded sheets; a null value is never valid.
 */
@Service
public class FormValidation {

    /**
     * One or more digits; matches() needs the whole value to match, so signs, spaces and decimal
     * points fail.
     */
    private static final Pattern NUMBER = Pattern.compile("\\d+");

    // an optional leading + and 7 to 15 digits (the E.164 maximum), e.g. 08031234567 or +2348031234567
    private static final Pattern PHONE_NUMBER = Pattern.compile("\\+?\\d{7,15}");

    /**
     * The top-level part needs two or more letters, so an address with no dot after the @ fails.
     */
    private static final Pattern EMAIL = Pattern.compile(
            "[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+(\\.[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+)*" +
                    "@[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?)*\\.[A-Za-z]{2,}");

    public boolean validNumber(String value) {
        return value != null && NUMBER.matcher(value).matches();
    }

    public boolean validPhoneNumber(String value) {
        return value != null && PHONE_NUMBER.matcher(value).matches();
    }

    public boolean validEmail(String value) {
        return value != null && EMAIL.matcher(value).matches();
    }
}
