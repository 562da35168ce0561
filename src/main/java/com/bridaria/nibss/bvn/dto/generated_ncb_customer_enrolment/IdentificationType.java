/*
 * Collects a customer's biometric captures into one XML element: a list of finger images, a
 * required face image, an optional signature and an optional amputated image. JAXB reads and
 * writes the fields directly, and the elements appear in the order given by propOrder.
 */
package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "identification_type", propOrder = {
    "fingerImage",
    "faceImage",
    "signature",
    "amputatedImage"
})
public class IdentificationType {

    // Has no setter; JAXB and callers fill it through the list that getFingerImage returns.
    @XmlElement(name = "finger_image")
    protected List<FingerImageType> fingerImage;
    @XmlElement(name = "face_image", required = true)
    protected FaceImageType faceImage;
    // Without an XmlElement annotation, the element name defaults to the field name "signature".
    protected SignatureType signature;
    @XmlElement(name = "amputated_image")
    protected AmputatedImageType amputatedImage;

    // Creates the list the first time it is called, so the result is never null, and returns the
    // stored list itself. Items added to it become part of this object and are marshalled in list
    // order, so an empty list writes no finger_image elements.
    public List<FingerImageType> getFingerImage() {
        if (fingerImage == null) {
            fingerImage = new ArrayList<FingerImageType>();
        }
        return this.fingerImage;
    }

    public FaceImageType getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(FaceImageType value) {
        this.faceImage = value;
    }

    public SignatureType getSignature() {
        return signature;
    }

    public void setSignature(SignatureType value) {
        this.signature = value;
    }

    public AmputatedImageType getAmputatedImage() {
        return amputatedImage;
    }

    public void setAmputatedImage(AmputatedImageType value) {
        this.amputatedImage = value;
    }

}
