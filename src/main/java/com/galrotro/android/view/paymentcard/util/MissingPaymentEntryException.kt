package com.galrotro.android.view.paymentcard.util

/** Thrown when a field of a payment method entry is missing. */
class MissingPaymentEntryException(val field: PaymentEntryField) : Exception()
