/*
 * Describes a transaction's expiry: display flag, expiry date and expired flag.
 */
package com.galrotro.android.accountcredits.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing booleans decode as false; a missing expires_at decodes as null.
 */
@Serializable
data class TransactionExpiryResponse(
    @SerialName("display")
    val display: Boolean = false,
    @SerialName("expires_at")
    val expiresAt: FormattedDateResponse? = null,
    @SerialName("is_expired")
    val isExpired: Boolean = false,
)
