/*
 * Unchecked exception that carries only a message string.
 */
package com.galrotro.android.checkout

class CheckoutException(message: String) : RuntimeException(message)
