package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for remarks_type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "remarks_type", propOrder = {
    "value"
})
public class RemarksType {

    // Free text written as the element's content and stored as given. Markup characters are
    // escaped by the marshaller, not here.
    @XmlValue
    protected String value;
    // Optional cb attribute; isCb returns null, not false, when it was absent.
    @XmlAttribute(name = "cb")
    protected Boolean cb;

    /**
     * Gets the value of the value property.
     * 
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the cb property.
     * 
     * 
     */
    public Boolean isCb() {
        return cb;
    }

    /**
     * Sets the value of the cb property.
     * 
     * 
     */
    public void setCb(Boolean value) {
        this.cb = value;
    }

}
