/*
 * Holds the threat flags of a geolocation JSON response; @JsonProperty ties each snake_case key to
 * its field, and Lombok @Data supplies accessors, equals, hashCode and toString.
 */
package com.bridaria.nibss.bvn.dto.geolocation;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class Threat implements Serializable {

    /**
     * Boolean wrappers let a key missing from the JSON stay null rather than false.
     */
    @JsonProperty("is_tor")
    private Boolean isTor;

    @JsonProperty("is_proxy")
    private Boolean isProxy;

    @JsonProperty("is_anonymous")
    private Boolean isAnonymous;

    @JsonProperty("is_known_attacker")
    private Boolean isKnownAttacker;

    @JsonProperty("is_known_abuser")
    private Boolean isKnownAbuser;

    @JsonProperty("is_threat")
    private Boolean isThreat;

    @JsonProperty("is_bogon")
    private Boolean isBogon;

}
