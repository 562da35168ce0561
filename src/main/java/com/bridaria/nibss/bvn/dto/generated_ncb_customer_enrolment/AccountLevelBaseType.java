/*
 * Closed set of account levels exchanged as XML text, where each constant carries the exact phrase
 * written to and read from the document. fromValue turns that phrase back into a constant, and
 * value returns it.
 */
package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "account_level_base_type")
@XmlEnum
public enum AccountLevelBaseType {

    /**
     * The XmlEnumValue text, not the Java constant name, is what appears in the XML.
     */
    @XmlEnumValue("Level 1 - Low Level Accounts")
    LEVEL_1_LOW_LEVEL_ACCOUNTS("Level 1 - Low Level Accounts"),
    @XmlEnumValue("Level 2 - Medium Level Accounts")
    LEVEL_2_MEDIUM_LEVEL_ACCOUNTS("Level 2 - Medium Level Accounts"),
    @XmlEnumValue("Level 3 - High Level Accounts")
    LEVEL_3_HIGH_LEVEL_ACCOUNTS("Level 3 - High Level Accounts");
    private final String value;

    AccountLevelBaseType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares with case-sensitive equals, so "level 1 - low level accounts" matches nothing and
     * throws IllegalArgumentException carrying the input. A null input also matches nothing and
     * throws, with a null message.
     */
    public static AccountLevelBaseType fromValue(String v) {
        for (AccountLevelBaseType c: AccountLevelBaseType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
