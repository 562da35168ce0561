/*
 * Coordinate pair nested in a GeoLocation result, with Lombok-generated accessors, equality and
 * both constructors.
 */
package com.bridaria.nibss.bvn.dto.geolocation;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Latitude and longitude in decimal degrees.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class Location implements Serializable {

    /**
     * Primitive, so an unset value reads as 0.0, never null.
     */
    private double lat;

    private double lng;
}
