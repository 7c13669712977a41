/*
 * Throws IllegalArgumentException with the message and the error text; since it is typed Nothing,
 * it never returns.
 */
package com.galrotro.android.event.ui

object UnhandledErrorHandler : (String, Throwable) -> Nothing {
    override fun invoke(message: String, error: Throwable): Nothing {
        throw IllegalArgumentException("Unhandled error: $message; $error")
    }
}
