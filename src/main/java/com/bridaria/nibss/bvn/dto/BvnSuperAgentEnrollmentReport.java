/*
 * Per-agent enrollment totals with ticket, institution and agent codes, BVN counts, a date range,
 * an amount and a narration. The only constructor takes primitive longs, boxing the counts and
 * turning the amount into a BigDecimal; the setters map null counts to 0 and a null amount to
 * BigDecimal.ZERO.
 */
package com.bridaria.nibss.bvn.dto;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.bridaria.nibss.bvn.util.JsonDateSerializer;

import java.math.BigDecimal;
import java.util.Date;

public class BvnSuperAgentEnrollmentReport {
	public String ticketId;
	public String institutionCode;
	public String agentCode;
	public Long successfulBvnCount;
	public Long failedBvnCount;
	public Long ongoingBvnCount;
	public Long total;
	/**
	 * No accessors exist for the dates; as public fields they are serialized through
	 * JsonDateSerializer.
	 */
	@JsonSerialize(using = JsonDateSerializer.class)
	public Date startDate;
	@JsonSerialize(using = JsonDateSerializer.class)
	public Date endDate;

	public BigDecimal amount;
	public String narration;

	/**
	 * Primitive parameters mean null cannot be passed for counts or amount, so every numeric field
	 * starts non-null.
	 */
	public BvnSuperAgentEnrollmentReport(String ticketId, String institutionCode,
			String agentCode, long successfulBvnCount, long failedBvnCount, long ongoingBvnCount, long total,
			Date startDate, Date endDate, long amount, String narration) {
		super();
		this.ticketId = ticketId;
		this.institutionCode = institutionCode;
		this.agentCode = agentCode;
		this.successfulBvnCount = successfulBvnCount;
		this.failedBvnCount = failedBvnCount;
		this.ongoingBvnCount = ongoingBvnCount;
		this.total = total;
		this.startDate = startDate;
		this.endDate = endDate;
		// BigDecimal.valueOf(long) keeps scale 0, so an amount of 1500 becomes 1500, not 1500.00.
		this.amount = BigDecimal.valueOf(amount);
		this.narration = narration;
	}

	public String getTicketId() {
		return ticketId;
	}

	public void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}

	public void setInstitutionCode(String institutionCode) {
		this.institutionCode = institutionCode;
	}

	public String getInstitutionCode() {
		return this.institutionCode;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public Long getSuccessfulBvnCount() {
		return successfulBvnCount;
	}

	/**
	 * Null becomes 0, as in the other count setters and setTotal.
	 */
	public void setSuccessfulBvnCount(Long successfulBvnCount) {
		if (null == successfulBvnCount)
			this.successfulBvnCount = 0L;
		else this.successfulBvnCount = successfulBvnCount;
	}

	public Long getFailedBvnCount() {
		return failedBvnCount;
	}

	public void setFailedBvnCount(Long failedBvnCount) {
		if (null == failedBvnCount)
			this.failedBvnCount = 0L;
		else this.failedBvnCount = failedBvnCount;
	}

	public Long getOngoingBvnCount() {
		return ongoingBvnCount;
	}

	public void setOngoingBvnCount(Long ongoingBvnCount) {
		if (null == ongoingBvnCount)
			this.ongoingBvnCount = 0L;
		else this.ongoingBvnCount = ongoingBvnCount;
	}

	public Long getTotal() {
		return total;
	}

	public void setTotal(Long total) {
		if (null == total)
			this.total = 0L;
		else this.total = total;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	/**
	 * Null becomes BigDecimal.ZERO, which keeps amount non-null unless the public field is written
	 * directly.
	 */
	public void setAmount(BigDecimal amount) {
		if (null == amount)
			this.amount = BigDecimal.ZERO;
		else this.amount = amount;
	}

	public String getNarration() {
		return narration;
	}

	public void setNarration(String narration) {
		this.narration = narration;
	}
}
