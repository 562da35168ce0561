package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * The surname is the element's text content, with an optional cb attribute on the same element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "surname_type", propOrder = {
    "value"
})
public class SurnameType {

    // XmlValue binds the text body, so this class can hold no child elements.
    @XmlValue
    protected String value;
    // Boolean rather than boolean, so an absent cb attribute stays null and is not read as false.
    @XmlAttribute(name = "cb")
    protected Boolean cb;

    /**
     * Gets the value of the value property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the cb property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isCb() {
        return cb;
    }

    /**
     * Sets the value of the cb property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setCb(Boolean value) {
        this.cb = value;
    }

}
