package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for nationality_type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "nationality_type", propOrder = {
    "value"
})
public class NationalityType {

    // Written as the element's text, with its XML spelling taken from NationalityTypeBase. This
    // type may hold attributes but no child elements.
    @XmlValue
    protected NationalityTypeBase value;
    // Optional cb attribute; when null it is omitted, and isCb returns null, which throws if
    // unboxed to boolean.
    @XmlAttribute(name = "cb")
    protected Boolean cb;

    /**
     * Gets the value of the value property.
     * 
     */
    public NationalityTypeBase getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     */
    public void setValue(NationalityTypeBase value) {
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
