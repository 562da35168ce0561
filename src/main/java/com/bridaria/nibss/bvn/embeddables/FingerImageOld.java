/*
 * Embeds nine finger images into the owning entity's table, one Image per finger, each spread over
 * three snake_case columns named after that finger.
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
public class FingerImageOld implements Serializable {

    /**
     * Each Image field needs its own overrides for image, content_type and size, or the repeated
     * embeddings would collide on the same column names; here they become left_index_image and its
     * content type and size columns.
     */
    @AttributeOverrides({
            @AttributeOverride(
                    name="image",
                    column = @Column(name = "left_index_image")
            ),
            @AttributeOverride(
                    name="content_type",
                    column = @Column(name = "left_index_image_content_type")
            ),
            @AttributeOverride(
                    name="size",
                    column = @Column(name = "left_index_image_size")
            )
    })
    @Embedded
    private Image leftIndex;

    /**
     * Left middle finger columns follow the same prefix pattern, left_middle_image plus its
     * content type and size suffixes.
     */
    @AttributeOverrides({
            @AttributeOverride(
                    name="image",
                    column = @Column(name = "left_middle_image")
            ),
            @AttributeOverride(
                    name="content_type",
                    column = @Column(name = "left_middle_image_content_type")
            ),
            @AttributeOverride(
                    name="size",
                    column = @Column(name = "left_middle_image_size")
            )
    })
    @Embedded
    private Image leftMiddle;

    /**
     * Left ring finger maps to left_ring_image columns; renaming a column here must keep the three
     * overrides consistent with one another.
     */
    @AttributeOverrides({
            @AttributeOverride(
                    name="image",
                    column = @Column(name = "left_ring_image")
            ),
            @AttributeOverride(
                    name="content_type",
                    column = @Column(name = "left_ring_image_content_type")
            ),
            @AttributeOverride(
                    name="size",
                    column = @Column(name = "left_ring_image_size")
            )
    })
    @Embedded
    private Image leftRing;

    /**
     * Left baby finger maps to left_baby_image columns, completing the four left-hand fields in
     * this class.
     */
    @AttributeOverrides({
            @AttributeOverride(
                    name="image",
                    column = @Column(name = "left_baby_image")
            ),
            @AttributeOverride(
                    name="content_type",
                    column = @Column(name = "left_baby_image_content_type")
            ),
            @AttributeOverride(
                    name="size",
                    column = @Column(name = "left_baby_image_size")
            )
    })
    @Embedded
    private Image leftBaby;

    /**
     * Right-hand fields start with the thumb, mapped to right_thumb_image and its two metadata
     * columns.
     */
    @AttributeOverrides({
            @AttributeOverride(
                    name="image",
                    column = @Column(name = "right_thumb_image")
            ),
            @AttributeOverride(
                    name="content_type",
                    column = @Column(name = "right_thumb_image_content_type")
            ),
            @AttributeOverride(
                    name="size",
                    column = @Column(name = "right_thumb_image_size")
            )
    })
    @Embedded
    private Image rightThumb;

    /**
     * Right index finger maps to right_index_image columns, mirroring the left index mapping with
     * a right prefix.
     */
    @AttributeOverrides({
            @AttributeOverride(
                    name="image",
                    column = @Column(name = "right_index_image")
            ),
            @AttributeOverride(
                    name="content_type",
                    column = @Column(name = "right_index_image_content_type")
            ),
            @AttributeOverride(
                    name="size",
                    column = @Column(name = "right_index_image_size")
            )
    })
    @Embedded
    private Image rightIndex;

    /**
     * Right middle finger maps to right_middle_image columns in the same three-part layout.
     */
    @AttributeOverrides({
            @AttributeOverride(
                    name="image",
                    column = @Column(name = "right_middle_image")
            ),
            @AttributeOverride(
                    name="content_type",
                    column = @Column(name = "right_middle_image_content_type")
            ),
            @AttributeOverride(
                    name="size",
                    column = @Column(name = "right_middle_image_size")
            )
    })
    @Embedded
    private Image rightMiddle;

    /**
     * Right ring finger maps to right_ring_image columns.
     */
    @AttributeOverrides({
            @AttributeOverride(
                    name="image",
                    column = @Column(name = "right_ring_image")
            ),
            @AttributeOverride(
                    name="content_type",
                    column = @Column(name = "right_ring_image_content_type")
            ),
            @AttributeOverride(
                    name="size",
                    column = @Column(name = "right_ring_image_size")
            )
    })
    @Embedded
    private Image rightRing;

    /**
     * Right baby finger maps to right_baby_image columns; adding a field to Image would need a new
     * override here and in every block above.
     */
    @AttributeOverrides({
            @AttributeOverride(
                    name="image",
                    column = @Column(name = "right_baby_image")
            ),
            @AttributeOverride(
                    name="content_type",
                    column = @Column(name = "right_baby_image_content_type")
            ),
            @AttributeOverride(
                    name="size",
                    column = @Column(name = "right_baby_image_size")
            )
    })
    @Embedded
    private Image rightBaby;
}
