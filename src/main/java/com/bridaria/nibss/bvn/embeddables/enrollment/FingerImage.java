package com.bridaria.nibss.bvn.embeddables.enrollment;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Lob;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One captured finger, a row of the enrolment's finger image collection. All columns stay
 * nullable so the collection table gets no key over the image data.
 */
@Embeddable
@Data
@NoArgsConstructor
@AllArgsConstructor
public class FingerImage implements Serializable {

    @Column(name = "FingerImageType")
    private String fingerImageType;

    @Column(name = "FingerPosition")
    private String fingerPosition;

    @Column(name = "NistImpressionType")
    private String nistImpressionType;

    @Column(name = "Ampcd")
    private String ampcd;

    /**
     * Kept as text, as received.
     */
    @Column(name = "NistQuality")
    private String nistQuality;

    /**
     * Lob because the encoded image can exceed an ordinary column's length. It is also part of the
     * Lombok equals and hashCode.
     */
    @Lob
    @Column(name = "FingerImageData")
    private String fingerImageData;
}
