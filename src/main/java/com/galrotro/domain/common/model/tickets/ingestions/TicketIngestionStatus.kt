/*
 * Pairs an optional ingestion status type with an optional reason, as a Parcelable for Android and
 * serializable with kotlinx.serialization.
 */
package com.galrotro.domain.common.model.tickets.ingestions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class TicketIngestionStatus(
    @JvmField var reason: String?,
    @JvmField var type: TicketIngestionStatusType?
) : Parcelable
