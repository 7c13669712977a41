/*
 * Lists the entry fields used for payouts as plain constants with no API string or behavior, so
 * ordinals follow declaration order.
 */
package com.galrotro.android.sdk.payout

enum class PayoutEntryField {
    ADDRESS1,
    ADDRESS2,
    CITY,
    STATE,
    POSTAL_CODE,
    COUNTRY,
    DATE_OF_BIRTH,
    EMAIL,
    ENTITY_TYPE,
    FIRST_NAME,
    LAST_NAME,
    BANK_ROUTING,
    BANK_ACCOUNT,
    GENERAL,
    SSN,
    STRIPE_TOS,
    BUSINESS_NAME,
    BUSINESS_ADDRESS1,
    BUSINESS_LOCALITY,
    BUSINESS_REGION,
    BUSINESS_POSTAL_CODE,
    BUSINESS_COUNTRY,
    BUSINESS_TAX_ID,
}
