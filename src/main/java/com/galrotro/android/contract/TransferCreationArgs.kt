/*
 * Holds an event id plus an optional chosen ticket id, which defaults to null; it can be passed as
 * a Parcelable or serialized.
 */
package com.galrotro.android.contract

import android.os.Parcelable
import com.galrotro.domain.common.identifier.EventId
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class TransferCreationArgs(
    val eventId: EventId,
    val selectedTicketId: String? = null,
) : Parcelable
