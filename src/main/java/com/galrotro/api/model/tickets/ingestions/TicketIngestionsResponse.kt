/*
 * Holds a response's meta data and its list of ticket ingestions, decodable with
 * kotlinx.serialization and passable between Android components as a Parcelable.
 */
package com.galrotro.api.model.tickets.ingestions

import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class TicketIngestionsResponse(
    @JvmField var meta: Meta? = null,
    @JvmField var ingestions: List<TicketIngestion>? = ArrayList()
) : Parcelable
