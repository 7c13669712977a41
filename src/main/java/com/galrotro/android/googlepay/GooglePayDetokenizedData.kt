/*
 * Holds a signature, protocol version and signed message as strings.
 */
package com.galrotro.android.googlepay

public data class GooglePayDetokenizedData(
    public val signature: String,
    public val protocolVersion: String,
    public val signedMessage: String
)
