/*
 * JAXB holder for an amputated image: the raw bytes become the element text and a required "type"
 * attribute names the image format.
 */
package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "amputated_image_type", propOrder = {
    "value"
})
public class AmputatedImageType {

    // JAXB writes a byte array as base64 text and decodes it back on reading, so callers work with
    // raw bytes.
    @XmlValue
    protected byte[] value;
    // Required only in the schema sense; the setter accepts null and this class never checks it.
    @XmlAttribute(name = "type", required = true)
    protected ImageFormatType type;

    public byte[] getValue() {
        return value;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }

    public ImageFormatType getType() {
        return type;
    }

    public void setType(ImageFormatType value) {
        this.type = value;
    }

}
