package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for residential_address_type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "residential_address_type", propOrder = {
    "value"
})
public class ResidentialAddressType {

    // The whole address is one text value, stored as given. With XmlValue this type cannot gain
    // child elements for address parts, only further attributes.
    @XmlValue
    protected String value;
    // Optional cb attribute; null omits it when marshalling.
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
