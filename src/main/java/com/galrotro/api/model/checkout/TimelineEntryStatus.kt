/*
 * Lists the states a timeline entry can report, decoded from each SerialName string; parcels carry
 * the constant name instead.
 */
package com.galrotro.api.model.checkout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TimelineEntryStatus {
    @SerialName("pending")
    PENDING,

    @SerialName("confirmed")
    CONFIRMED,

    @SerialName("fulfilled")
    FULFILLED,

    @SerialName("rejected")
    REJECTED,

    @SerialName("unsupported")
    UNSUPPORTED,
}
