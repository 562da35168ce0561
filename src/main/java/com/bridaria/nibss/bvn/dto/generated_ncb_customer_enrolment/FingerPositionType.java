/*
 * Closed set of finger position codes that travel in XML as the constant names themselves, used by
 * FingerImageType's position attribute.
 */
package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "finger_position_type")
@XmlEnum
public enum FingerPositionType {

    UL,
    ULP,
    RFP,
    LFP,
    RWP,
    LWP,
    UF,
    LT,
    LI,
    LM,
    LR,
    LL,
    RT,
    RI,
    RM,
    RR,
    RL,
    PRT,
    PLT,
    PRF,
    PLF,
    RLT;

    public String value() {
        return name();
    }

    /**
     * Delegates to valueOf, so unknown text throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public static FingerPositionType fromValue(String v) {
        return valueOf(v);
    }

}
