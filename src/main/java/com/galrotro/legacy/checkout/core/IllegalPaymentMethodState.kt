/*
 * Internal error for a null payment method during CVV recache.
 */
package com.galrotro.legacy.checkout.core

internal class IllegalPaymentMethodState : RuntimeException("Payment Method should not be null on CVV recache")
