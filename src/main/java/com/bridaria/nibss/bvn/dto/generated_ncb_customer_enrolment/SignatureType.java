package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * The signature image: the payload is the element text, held as a String like the face image, and
 * the required type attribute gives its format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "signature_type", propOrder = {
    "value"
})
public class SignatureType {

    // The element's text content. With an XmlValue field, every other mapped field of this class
    // must be an attribute.
    @XmlValue
    protected String value;
    // Required by the schema, so set it before marshalling.
    @XmlAttribute(name = "type", required = true)
    protected ImageFormatType type;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ImageFormatType getType() {
        return type;
    }

    public void setType(ImageFormatType value) {
        this.type = value;
    }

}
