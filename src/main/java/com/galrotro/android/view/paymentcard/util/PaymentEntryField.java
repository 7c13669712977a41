package com.galrotro.android.view.paymentcard.util;

/**
 * Enum that represents payment input fields.
 */
public enum PaymentEntryField {
    /**
     * Declaration order fixes ordinal() and compareTo, so reordering changes both.
     */
    CARD_NUMBER,
    EXPIRATION_DATE,
    VERIFICATION_CODE,
    POSTAL_CODE
}
