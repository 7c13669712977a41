/*
 * Wraps a nullable, reassignable ticket group that serializes under the JSON key ticket_group.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import com.galrotro.domain.common.model.tickets.TicketGroup
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class ElectronicFulfillmentData(
    @JvmField
    @SerialName("ticket_group")
    public var ticketGroup: TicketGroup?,
) : Parcelable
