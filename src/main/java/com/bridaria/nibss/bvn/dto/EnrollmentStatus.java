/*
 * Serializable holder for an enrollment ticket number, BVN, and response code and message, with
 * Lombok-generated accessors and constructors.
 */
package com.bridaria.nibss.bvn.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class EnrollmentStatus implements Serializable{
    private  String ticketNumber;
    private String bvn;
    private String responseCode;
    private String responseMessage;
}
