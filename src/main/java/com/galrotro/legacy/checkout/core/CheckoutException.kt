package com.galrotro.legacy.checkout.core

/**
 * Has no message or cause, so only the type tells this failure apart.
 */
class CheckoutException : RuntimeException()
