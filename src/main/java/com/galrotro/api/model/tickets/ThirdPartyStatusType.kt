/*
 * Lists the third-party status values. Each @SerialName maps an entry to its lowercase JSON
 * string, for example PENDING to "pending".
 */
package com.galrotro.api.model.tickets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("EnumEntryName")
@Serializable
public enum class ThirdPartyStatusType {
    @SerialName("pending")
    PENDING,
    @SerialName("confirmed")
    CONFIRMED,
    @SerialName("rejected")
    REJECTED,
    @SerialName("fulfilled")
    FULFILLED,
    @SerialName("exception")
    EXCEPTION,
    /**
     * A JSON string other than these six names matches no entry here.
     */
    @SerialName("unsupported")
    UNSUPPORTED,
}
