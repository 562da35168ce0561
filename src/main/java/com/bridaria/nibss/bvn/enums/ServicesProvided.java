package com.bridaria.nibss.bvn.enums;

/**
 * Services an agent offers, one per counter pair of AgentTransactionReport.
 */
public enum ServicesProvided {
    /**
     * Stored by name in reports, so a renamed constant no longer matches existing rows.
     */
    CASH_IN,
    CASH_OUT,
    ACCOUNT_OPENING,
    BILL_PAYMENT,
    AIRTIME_RECHARGE,
    FUND_TRANSFER,
    BVN_ENROLMENT,
    OTHERS,
    ADDITIONAL_SERVICE_1,
    ADDITIONAL_SERVICE_2
}
