package com.galrotro.android.view.paymentcard.util

/**
 * Thrown when a field of a payment method entry is invalid.
 */
class InvalidPaymentEntryException(val field: PaymentEntryField) : Exception()
