/*
 * Maps the fixed list of state-of-origin strings used in the enrolment XML to enum constants for
 * JAXB binding. Each constant stores its exact XML text in value, which value() returns and
 * fromValue searches, so a constant and its XML text stay paired in both directions.
 */
package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "state_of_origin_type_base")
@XmlEnum
public enum StateOfOriginTypeBase {

    @XmlEnumValue("Abia State")
    ABIA_STATE("Abia State"),
    @XmlEnumValue("Adamawa State")
    ADAMAWA_STATE("Adamawa State"),
    @XmlEnumValue("Akwa Ibom State")
    AKWA_IBOM_STATE("Akwa Ibom State"),
    @XmlEnumValue("Anambra State")
    ANAMBRA_STATE("Anambra State"),
    @XmlEnumValue("Bauchi State")
    BAUCHI_STATE("Bauchi State"),
    @XmlEnumValue("Bayelsa State")
    BAYELSA_STATE("Bayelsa State"),
    @XmlEnumValue("Benue State")
    BENUE_STATE("Benue State"),
    @XmlEnumValue("Borno State")
    BORNO_STATE("Borno State"),
    @XmlEnumValue("Cross River State")
    CROSS_RIVER_STATE("Cross River State"),
    @XmlEnumValue("Delta State")
    DELTA_STATE("Delta State"),
    @XmlEnumValue("Ebonyi State")
    EBONYI_STATE("Ebonyi State"),
    @XmlEnumValue("Edo State")
    EDO_STATE("Edo State"),
    @XmlEnumValue("Ekiti State")
    EKITI_STATE("Ekiti State"),
    @XmlEnumValue("Enugu State")
    ENUGU_STATE("Enugu State"),
    FCT("FCT"),
    @XmlEnumValue("Gombe State")
    GOMBE_STATE("Gombe State"),
    @XmlEnumValue("Imo State")
    IMO_STATE("Imo State"),
    @XmlEnumValue("Jigawa State")
    JIGAWA_STATE("Jigawa State"),
    @XmlEnumValue("Kaduna State")
    KADUNA_STATE("Kaduna State"),
    @XmlEnumValue("Kano State")
    KANO_STATE("Kano State"),
    @XmlEnumValue("Katsina State")
    KATSINA_STATE("Katsina State"),
    @XmlEnumValue("Kebbi State")
    KEBBI_STATE("Kebbi State"),
    @XmlEnumValue("Kogi State")
    KOGI_STATE("Kogi State"),
    @XmlEnumValue("Kwara State")
    KWARA_STATE("Kwara State"),
    @XmlEnumValue("Lagos State")
    LAGOS_STATE("Lagos State"),
    @XmlEnumValue("Nasarawa State")
    NASARAWA_STATE("Nasarawa State"),
    @XmlEnumValue("Niger State")
    NIGER_STATE("Niger State"),
    @XmlEnumValue("Ogun State")
    OGUN_STATE("Ogun State"),
    @XmlEnumValue("Ondo State")
    ONDO_STATE("Ondo State"),
    @XmlEnumValue("Osun State")
    OSUN_STATE("Osun State"),
    @XmlEnumValue("Oyo State")
    OYO_STATE("Oyo State"),
    @XmlEnumValue("Plateau State")
    PLATEAU_STATE("Plateau State"),
    @XmlEnumValue("Rivers State")
    RIVERS_STATE("Rivers State"),
    @XmlEnumValue("Sokoto State")
    SOKOTO_STATE("Sokoto State"),
    @XmlEnumValue("Taraba State")
    TARABA_STATE("Taraba State"),
    @XmlEnumValue("Yobe State")
    YOBE_STATE("Yobe State"),
    @XmlEnumValue("Zamfara State")
    ZAMFARA_STATE("Zamfara State"),
    /**
     * Besides FCT, the only entry not ending in " State"; fromValue needs the hyphen and capitals
     * exactly, so "Non-Resident" matches but "non resident" throws.
     */
    @XmlEnumValue("Non-Resident")
    NON_RESIDENT("Non-Resident");
    private final String value;

    StateOfOriginTypeBase(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order and compares the stored text with case-sensitive
     * equals, e.g. "Lagos State" returns LAGOS_STATE while "Lagos" or "lagos state" reaches the
     * throw. A null argument matches nothing, since equals(null) is false, so it throws with a
     * null message.
     */
    public static StateOfOriginTypeBase fromValue(String v) {
        for (StateOfOriginTypeBase c : StateOfOriginTypeBase.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
