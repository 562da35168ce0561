package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Same shape as SurnameType, but the text must be one of the TitleTypeBase values.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "title_type", propOrder = {
    "value"
})
public class TitleType {

    // Text that matches none of the TitleTypeBase values cannot bind to a constant, so value may
    // be null after unmarshalling.
    @XmlValue
    protected TitleTypeBase value;
    // An absent attribute is null, which is why the getter returns Boolean and callers must check
    // for null before unboxing.
    @XmlAttribute(name = "cb")
    protected Boolean cb;

    /**
     * Gets the value of the value property.
     *
     * @return
     *     possible object is
     *     {@link TitleTypeBase }
     *
     */
    public TitleTypeBase getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value
     *     allowed object is
     *     {@link TitleTypeBase }
     *
     */
    public void setValue(TitleTypeBase value) {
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
