/*
 * Kinds of error an InvalidPayoutEntryException can report.
 */
package com.galrotro.android.payout;

public enum PayoutEntryErrorType {
    REQUIRED_FIELD,
    INVALID_FIELD,
    NO_BANK_OR_VENMO,
    SELECT_ONE;
}
