/*
 * Embeds a facial image and a fingerprint image into the owning entity's table, each as its own
 * set of columns.
 */
package com.bridaria.nibss.bvn.embeddables;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Embedded;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Embeddable
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Biometrics implements Serializable {

    /**
     * Because the same Image type is embedded twice, these overrides rename its image,
     * content_type and size attributes to Facial-prefixed columns; without them both fields would
     * map to the same column names.
     */
    @AttributeOverrides({
            @AttributeOverride(
                    name="image",
                    column = @Column(name = "FacialImage")
            ),@AttributeOverride(
                    name="content_type",
                    column = @Column(name = "FacialImageContentType")
            ),@AttributeOverride(
                    name="size",
                    column = @Column(name = "FacialImageSize")
            )
    })
    @Embedded
    private Image facialImage;

    /**
     * Same three attributes as the facial image, mapped to Fingerprint-prefixed columns; any new
     * Image attribute needs an override in both blocks.
     */
    @AttributeOverrides({
            @AttributeOverride(
                    name="image",
                    column = @Column(name = "FingerprintImage")
            ),@AttributeOverride(
                    name="content_type",
                    column = @Column(name = "FingerprintImageContentType")
            ),@AttributeOverride(
                    name="size",
                    column = @Column(name = "FingerprintImageSize")
            )
    })
    @Embedded
    private Image fingerprintImage;
}
