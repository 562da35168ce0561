/*
 * Binds the allowed title strings of the enrolment XML to enum constants, keeping each exact text
 * in value for value() and fromValue.
 */
package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "title_type_base")
@XmlEnum
public enum TitleTypeBase {


    @XmlEnumValue("Dr")
    DR("Dr"),
    @XmlEnumValue("Mr")
    MR("Mr"),
    @XmlEnumValue("Mrs")
    MRS("Mrs"),
    @XmlEnumValue("Ms")
    MS("Ms"),
    @XmlEnumValue("Miss")
    MISS("Miss"),
    @XmlEnumValue("Prof")
    PROF("Prof"),
    @XmlEnumValue("Chief")
    CHIEF("Chief");
    private final String value;

    TitleTypeBase(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive linear match on the stored text: "Mrs" gives MRS, but "MRS" or "Mrs." throws
     * IllegalArgumentException carrying the input.
     */
    public static TitleTypeBase fromValue(String v) {
        for (TitleTypeBase c : TitleTypeBase.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
