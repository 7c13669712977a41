/*
 * Wraps a possibly null error message as its own type.
 */
package com.galrotro.checkout.core.repository

@JvmInline
value class PaymentMethodErrorMessaging(val message: String?)
