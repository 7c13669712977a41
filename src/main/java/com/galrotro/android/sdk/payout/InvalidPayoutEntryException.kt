/*
 * Declares a plain exception type that carries no message or cause.
 */
package com.galrotro.android.sdk.payout

class InvalidPayoutEntryException : Exception()
