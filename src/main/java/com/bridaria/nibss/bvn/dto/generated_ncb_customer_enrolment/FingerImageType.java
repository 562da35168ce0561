/*
 * JAXB holder for one finger image: the image travels as element text, and all details about it
 * are attributes on the same element. IdentificationType keeps any number of these in a list, and
 * each entry carries its own position and format.
 */
package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "finger_image_type", propOrder = {
    "value"
})
public class FingerImageType {

    // Stored as text; this class neither encodes nor checks the image content.
    @XmlValue
    protected String value;
    @XmlAttribute(name = "type", required = true)
    protected ImageFormatType type;
    // Written as the enum constant's name, because FingerPositionType declares no XmlEnumValue
    // overrides.
    @XmlAttribute(name = "position", required = true)
    protected FingerPositionType position;
    // A primitive int, so it is always written, as 0 if never set, even though no value was
    // chosen.
    @XmlAttribute(name = "nist_impression_type", required = true)
    protected int nistImpressionType;
    // A required attribute with no check here; a null ampcd is simply not written.
    @XmlAttribute(name = "ampcd", required = true)
    protected String ampcd;
    // Boxed Integer, so this attribute is optional: null leaves it out, and an absent attribute
    // reads back as null.
    @XmlAttribute(name = "nist_quality")
    protected Integer nistQuality;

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

    public FingerPositionType getPosition() {
        return position;
    }

    public void setPosition(FingerPositionType value) {
        this.position = value;
    }

    public int getNistImpressionType() {
        return nistImpressionType;
    }

    public void setNistImpressionType(int value) {
        this.nistImpressionType = value;
    }

    public String getAmpcd() {
        return ampcd;
    }

    public void setAmpcd(String value) {
        this.ampcd = value;
    }

    public Integer getNistQuality() {
        return nistQuality;
    }

    public void setNistQuality(Integer value) {
        this.nistQuality = value;
    }

}
