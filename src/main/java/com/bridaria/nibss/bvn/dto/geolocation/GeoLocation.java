package com.bridaria.nibss.bvn.dto.geolocation;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Result of a geolocation lookup: {"location": {"lat": .., "lng": ..}, "accuracy": ..}. The
 * accuracy is kept as text because it is stored as the enrollment report's region.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class GeoLocation implements Serializable {

    /**
     * Nested as in the JSON. The names location, lat, lng and accuracy must match the response
     * keys for binding.
     */
    private Location location;

    private String accuracy;
}
