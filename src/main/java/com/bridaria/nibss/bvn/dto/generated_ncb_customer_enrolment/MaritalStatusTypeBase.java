package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for marital_status_type_base.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="marital_status_type_base">
 *   &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *     &lt;enumeration value="Single"/>
 *     &lt;enumeration value="Married"/>
 *     &lt;enumeration value="Widower"/>
 *     &lt;enumeration value="Widow"/>
 *     &lt;enumeration value="Divorcee"/>
 *     &lt;enumeration value="Separated"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "marital_status_type_base")
@XmlEnum
public enum MaritalStatusTypeBase {


    /**
     * Single
     * 
     */
    @XmlEnumValue("Single")
    SINGLE("Single"),

    /**
     * Married
     * 
     */
    @XmlEnumValue("Married")
    MARRIED("Married"),

    /**
     * Widower
     * 
     */
    @XmlEnumValue("Widower")
    WIDOWER("Widower"),

    /**
     * Widow
     * 
     */
    @XmlEnumValue("Widow")
    WIDOW("Widow"),

    /**
     * Divorcee
     * 
     */
    @XmlEnumValue("Divorcee")
    DIVORCEE("Divorcee"),

    /**
     * Separated
     * 
     */
    @XmlEnumValue("Separated")
    SEPARATED("Separated");
    /**
     * Exact XML spelling of each constant, which is what fromValue compares against.
     */
    private final String value;

    MaritalStatusTypeBase(String v) {
        value = v;
    }

    /**
     * Returns the XML spelling, not name(): DIVORCEE gives "Divorcee".
     */
    public String value() {
        return value;
    }

    /**
     * Case-sensitive exact match over all constants. "Widow" gives WIDOW, never WIDOWER. "married"
     * or a null argument throws IllegalArgumentException whose message is the input.
     */
    public static MaritalStatusTypeBase fromValue(String v) {
        for (MaritalStatusTypeBase c: MaritalStatusTypeBase.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
