/*
 * Closed set of two gender values whose XML text is the capitalised word held by each constant.
 */
package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "gender_type_base")
@XmlEnum
public enum GenderTypeBase {

    @XmlEnumValue("Male")
    MALE("Male"),
    @XmlEnumValue("Female")
    FEMALE("Female");
    private final String value;

    GenderTypeBase(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match on the stored text: "Male" returns MALE, while "male" or null
     * throws IllegalArgumentException.
     */
    public static GenderTypeBase fromValue(String v) {
        for (GenderTypeBase c: GenderTypeBase.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
