package com.bridaria.nibss.bvn.embeddables;

import com.fasterxml.jackson.annotation.JsonView;
import com.bridaria.nibss.bvn.view.View;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A location in decimal degrees. The fields are wrappers so an owner without a location stores
 * NULL columns.
 */
@Embeddable
@Data
@NoArgsConstructor
public class GPS implements Serializable {

    @JsonView(View.ThirdParty.class)
    @Column(name = "Latitude")
    private Double latitude;

    @JsonView(View.ThirdParty.class)
    @Column(name = "Longitude")
    private Double longitude;

    /**
     * Takes primitives, so both columns always get a value. Only the no-arg constructor leaves
     * them NULL.
     */
    public GPS(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
