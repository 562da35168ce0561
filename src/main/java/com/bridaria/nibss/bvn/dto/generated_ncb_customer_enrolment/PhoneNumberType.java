package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for phone_number_type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "phone_number_type", propOrder = {
    "value"
})
public class PhoneNumberType {

    // The number is the element's text as a plain string. Nothing here checks digits, length or a
    // leading plus sign, and no child elements can sit beside it.
    @XmlValue
    protected String value;
    // Optional cb attribute, omitted when null.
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
