package com.bridaria.nibss.bvn.dto;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Address part of a branch request; embeddables.ContactDetails is built from it.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ContactDetailsRequest implements Serializable {
    /**
     * Street number and city are optional and may be null. Only the LGA must be given.
     */
    private String streetNumber;
    private String city;

    @NotNull(message = "lga is required")
    private Long lgaId;
}
