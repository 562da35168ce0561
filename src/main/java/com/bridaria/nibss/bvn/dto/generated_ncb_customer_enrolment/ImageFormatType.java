/*
 * Closed set of image format codes used by the image holders' "type" attribute, with each constant
 * carrying the exact XML text it is written as.
 */
package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "image_format_type")
@XmlEnum
public enum ImageFormatType {

    /**
     * For these constants the stored text equals the constant name, so the XML text is the name.
     */
    BMP("BMP"),
    JPG("JPG"),
    WSQ("WSQ"),
    TIF("TIF"),
    LWF("LWF"),
    PNG("PNG"),
    RAW("RAW"),
    GIF("GIF"),
    /**
     * The only constant whose Java name differs from its XML text, so the XmlEnumValue is needed
     * to map "JP2" to JP_2.
     */
    @XmlEnumValue("JP2")
    JP_2("JP2");
    private final String value;

    ImageFormatType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Looks up by stored text, not by name: "JP2" returns JP_2, while "JP_2", "jpg" or null throw
     * IllegalArgumentException.
     */
    public static ImageFormatType fromValue(String v) {
        for (ImageFormatType c: ImageFormatType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
