/*
 * Bundles the chosen sale options into one Parcelable value, and every field is nullable.
 */
package com.galrotro.ticketsale.view

import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.domain.common.model.sales.SplitOption

import kotlinx.parcelize.Parcelize

import android.os.Parcelable

@Parcelize
data class TicketSaleSavedState(
  val selectedSplitsOption: SplitOption?,
  val selectedQuantity: Int?,
  val selectedSeatSelection: List<String>?,
  val selectedPrice: Int?,
  val previouslyPaidPrice: Int?,
  val selectedPayout: PrelistPayoutMethodType?
) : Parcelable
