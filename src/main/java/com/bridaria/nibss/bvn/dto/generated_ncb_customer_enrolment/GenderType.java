/*
 * JAXB holder that writes a gender as element text taken from GenderTypeBase, with an optional
 * "cb" Boolean attribute.
 */
package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "gender_type", propOrder = {
    "value"
})
public class GenderType {

    // Marshals as "Male" or "Female"; any other text in incoming XML does not map to a constant.
    @XmlValue
    protected GenderTypeBase value;
    // Null leaves the attribute out of the output.
    @XmlAttribute(name = "cb")
    protected Boolean cb;

    public GenderTypeBase getValue() {
        return value;
    }

    public void setValue(GenderTypeBase value) {
        this.value = value;
    }

    public Boolean isCb() {
        return cb;
    }

    public void setCb(Boolean value) {
        this.cb = value;
    }

}
