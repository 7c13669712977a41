/*
 * Signals one bad payout form entry, pairing the field with the kind of error.
 */
package com.galrotro.android.payout;

public final class InvalidPayoutEntryException extends Exception {
    public final PayoutEntryErrorType type;
    public final PayoutEntryField field;

    @SuppressWarnings("WeakerAccess")
    public InvalidPayoutEntryException(PayoutEntryField field, PayoutEntryErrorType type) {
        this.field = field;
        this.type = type;
    }

    /**
     * Shorthand that sets type to REQUIRED_FIELD.
     */
    public InvalidPayoutEntryException(PayoutEntryField field) {
        this.field = field;
        this.type = PayoutEntryErrorType.REQUIRED_FIELD;
    }
}
