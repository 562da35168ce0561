/*
 * Holds a BVN, an amount and a narration; the field is named Narration, and the explicit
 * getNarration returns it.
 */
package com.bridaria.nibss.bvn.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BvnStatusReport {
	public String bvn;
	public BigDecimal amount;
	public String Narration;

	public String getBvn() {
		return bvn;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public String getNarration() {
		return Narration;
	}

}
