/*
 * Per-institution enrollment totals with counts, a date range, an amount and a narration. Fields
 * are public and the dates serialize through JsonDateSerializer; the count setters turn null into
 * 0, but the generated all-args constructor and direct field writes do not, so counts can still be
 * null.
 */
package com.bridaria.nibss.bvn.dto;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.bridaria.nibss.bvn.util.JsonDateSerializer;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * The generated constructor takes arguments in field order: institutionCode, agentCount,
 * successfulCount, failedCount, ongoingCount, total, startDate, endDate, amount, narration.
 */
@AllArgsConstructor
@NoArgsConstructor
public class BvnEnrollmentReport {
	public String institutionCode;
	public Long agentCount;
	public Long successfulCount;
	public Long failedCount;
	public Long ongoingCount;
	public Long total;
	/**
	 * The dates have no accessors; as public fields they are still written to JSON, through the
	 * custom serializer.
	 */
	@JsonSerialize(using = JsonDateSerializer.class)
	public Date startDate;
	@JsonSerialize(using = JsonDateSerializer.class)
	public Date endDate;

	/**
	 * Primitive long, so it cannot be null and starts at 0.
	 */
	public long amount;
	public String narration;

	public void setInstitutionCode(String institutionCode) {
		this.institutionCode = institutionCode;
	}

	public String getInstitutionCode() {
		return this.institutionCode;
	}

	public Long getAgentCount() {
		return agentCount;
	}

	/**
	 * Passing null stores 0; the other count setters and setTotal follow the same rule.
	 */
	public void setAgentCount(final Long agentCount) {
		if (null == agentCount) {
			this.agentCount = 0L;
		} else {
			this.agentCount = agentCount;
		}
	}

	public Long getSuccessfulCount() {
		return successfulCount;
	}

	public void setSuccessfulCount(final Long successfulCount) {
		if (null == successfulCount) {
			this.successfulCount = 0L;
		} else {
			this.successfulCount = successfulCount;
		}
	}

	public Long getFailedCount() {
		return failedCount;
	}

	public void setFailedCount(final Long failedCount) {
		if (null == failedCount) {
			this.failedCount = 0L;
		} else {
			this.failedCount = failedCount;
		}
	}

	public Long getOngoingCount() {
		return ongoingCount;
	}

	public void setOngoingCount(final Long ongoingCount) {
		if (null == ongoingCount) {
			this.ongoingCount = 0L;
		} else {
			this.ongoingCount = ongoingCount;
		}
	}

	public Long getTotal() {
		return total;
	}

	public void setTotal(final Long total) {
		if (null == total) {
			this.total = 0L;
		} else {
			this.total = total;
		}
	}

	public long getAmount() {
		return amount;
	}

	public void setAmount(final long amount) {
		this.amount = amount;
	}

	public String getNarration() {
		return narration;
	}

	public void setNarration(final String narration) {
		this.narration = narration;
	}
}
