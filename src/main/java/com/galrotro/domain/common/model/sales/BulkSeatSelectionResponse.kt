/*
 * Gson reads the selection flag, the available selections and a message from their snake_case JSON
 * keys; only the message is declared nullable, and Parcelize makes the whole response parcelable.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class BulkSeatSelectionResponse(
  @SerializedName("selection_enabled")
  val selectionEnabled: Boolean,
  @SerializedName("available_selections")
  val availableSelections: List<BulkSeatSelection>,
  @SerializedName("message")
  val message: String?,
) : Parcelable
