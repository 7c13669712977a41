/*
 * Describes a transfer event summary that is decoded from JSON with kotlinx.serialization and
 * passed between Android components as a Parcelable.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcelable
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so callers must handle each one being null.
 */
@Serializable
@Parcelize
data class TransfersEventSummaryResponse(
  val meta: Meta?,
  val event: Event?,
  @SerialName("quantity_options") val quantityOptions: List<QuantityOption>?,
  val message: String?,
) : Parcelable {
  /**
   * Each option carries a label, a value, an integer quantity and a list of ticket ids read from
   * the JSON key ticket_ids, all nullable.
   */
  @Serializable
  @Parcelize
  data class QuantityOption(
    val label: String?,
    val value: String?,
    val quantity: Int?,
    @SerialName("ticket_ids") val ticketIds: List<String>?,
  ) : Parcelable
}
