/*
 * Bundles a timeline confirmation with sale and listing quantities, so it can travel as an Android
 * Parcelable or be encoded with kotlinx serialization.
 */
package com.galrotro.android.contract

import android.os.Parcelable
import com.galrotro.domain.common.model.sales.timeline.TimelineConfirmation
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class TransferConfirmationArgs(
  val confirmation: TimelineConfirmation,
  val saleQuantity: Int,
  val listingQuantity: Int
) : Parcelable
