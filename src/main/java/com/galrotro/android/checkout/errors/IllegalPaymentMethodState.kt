/*
 * Unchecked exception type whose only data is its message, passed to RuntimeException.
 */
package com.galrotro.android.checkout.errors

class IllegalPaymentMethodState(message: String) : RuntimeException(message)
