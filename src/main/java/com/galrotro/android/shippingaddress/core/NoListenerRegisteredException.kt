package com.galrotro.android.shippingaddress.core

/**
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
class NoListenerRegisteredException(message: String) : RuntimeException(message)
