/*
 * Pairs a date-time string with its format string; either may be absent and decode as null.
 */
package com.galrotro.android.accountcredits.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FormattedDateResponse(
    @SerialName("datetime")
    val datetime: String? = null,
    @SerialName("format")
    val format: String? = null,
)
