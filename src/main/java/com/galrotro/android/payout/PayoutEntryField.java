/*
 * Form fields an InvalidPayoutEntryException can point at: one per builder input, plus GENERAL.
 */
package com.galrotro.android.payout;

@SuppressWarnings("EnumConstantInSwitch")
public enum PayoutEntryField {

    ADDRESS1,
    ADDRESS2,
    CITY,
    STATE,
    POSTAL_CODE,
    DATE_OF_BIRTH,
    PHONE,
    EMAIL,
    FIRST_NAME,
    LAST_NAME,
    BANK_ROUTING,
    BANK_ACCOUNT,
    VENMO_EMAIL,
    VENMO_PHONE,
    GENERAL;
}
