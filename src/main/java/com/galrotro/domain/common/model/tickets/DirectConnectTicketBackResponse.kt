/*
 * Wraps the "ticket_back" string of an API response; kotlinx.serialization reads it from the API,
 * and Parcelize lets it travel between Android components.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DirectConnectTicketBackResponse(
    @SerialName("ticket_back") val ticketBack: String,
) : Parcelable
