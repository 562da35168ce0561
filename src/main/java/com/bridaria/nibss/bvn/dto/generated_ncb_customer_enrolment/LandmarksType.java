/*
 * JAXB holder for landmarks as plain element text with an optional "cb" Boolean attribute; the
 * text is stored and written unchanged.
 */
package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "landmarks_type", propOrder = {
    "value"
})
public class LandmarksType {

    @XmlValue
    protected String value;
    // Null leaves the attribute out of the output, and an absent attribute reads back as null.
    @XmlAttribute(name = "cb")
    protected Boolean cb;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Boolean isCb() {
        return cb;
    }

    public void setCb(Boolean value) {
        this.cb = value;
    }

}
