/*
 * Maps a facial image's type and data onto columns of the embedding entity; Bean Validation
 * requires both to be non-null.
 */
package com.bridaria.nibss.bvn.embeddables.enrollment;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Lob;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Embeddable
@Data
@AllArgsConstructor
@NoArgsConstructor
public class FaceImage {

    @Column(name = "FacialImageType")
    @NotNull
    private String facialImageType;

    /**
     * Kept as a large object so the data string is not limited to an ordinary column length.
     */
    @Lob
    @NotNull
    @Column(name = "FacialImageData")
    private String facialImageData;
}
