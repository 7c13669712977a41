/*
 * Carries a ticket group's id, its event id and an optional list of ticket ids, and can be written
 * to an Android Parcel or encoded with kotlinx serialization.
 */
package com.galrotro.android.contract

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class TicketGroupMeta(
  val ticketGroupId: String,
  val eventId: Long,
  val ticketIds: List<String>?
) : Parcelable
