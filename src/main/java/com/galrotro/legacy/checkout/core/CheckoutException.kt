package com.galrotro.legacy.checkout.core

/**
 * A checkout failure; [message] says what went wrong.
 */
class CheckoutException(message: String? = null) : RuntimeException(message)
