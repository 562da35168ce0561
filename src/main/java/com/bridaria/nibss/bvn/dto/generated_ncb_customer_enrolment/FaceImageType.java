/*
 * JAXB holder for a face image, kept as element text together with a required "type" attribute
 * that names its format.
 */
package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "face_image_type", propOrder = {
    "value"
})
public class FaceImageType {

    // A String, unlike the byte array in AmputatedImageType, so producing the text form of the
    // image is left to whoever sets it.
    @XmlValue
    protected String value;
    // The attribute is written as the format's enum text, for example "JP2" for
    // ImageFormatType.JP_2.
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
