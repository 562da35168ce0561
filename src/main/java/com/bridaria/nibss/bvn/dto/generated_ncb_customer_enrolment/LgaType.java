package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for lga_type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "lga_type", propOrder = {
    "value"
})
public class LgaType {

    // The value is written as the element's text, so this type can carry attributes but no child
    // elements.
    @XmlValue
    protected LgaTypeBase value;
    // Optional attribute; when cb is null it is left out on output, and it stays null when the
    // attribute is absent on input.
    @XmlAttribute(name = "cb")
    protected Boolean cb;

    /**
     * Gets the value of the value property.
     * 
     */
    public LgaTypeBase getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     */
    public void setValue(LgaTypeBase value) {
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
