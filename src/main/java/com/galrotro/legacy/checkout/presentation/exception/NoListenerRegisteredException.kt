/*
 * Unchecked exception type that carries no message or cause of its own.
 */
package com.galrotro.legacy.checkout.presentation.exception

internal class NoListenerRegisteredException : RuntimeException()
