package com.bridaria.nibss.bvn.embeddables;

import com.fasterxml.jackson.annotation.JsonView;
import com.bridaria.nibss.bvn.view.View;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Lob;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An image with its content type and size. Owners embedding more than one Image override the
 * columns by the attribute names image, content_type and size.
 */
@Embeddable
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Image implements Serializable {

    // Base64 text of the image.
    @JsonView(View.ThirdParty.class)
    @Lob
    @Column(name = "Image")
    private String image;

    /**
     * The snake-case name is the attribute name owners use in column overrides, and it is the JSON
     * property name. Renaming it breaks both.
     */
    @JsonView(View.ThirdParty.class)
    @Column(name = "ContentType")
    private String content_type;

    // Size in bytes.
    @JsonView(View.ThirdParty.class)
    @Column(name = "Size")
    private Long size;
}
