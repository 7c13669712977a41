/*
 * Pairs one sell-activity transaction with response metadata, serializable from JSON and passable
 * between Android components as a Parcelable.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SellActivityDetailResponse(
  val transaction: SellActivityDetailTransaction,
  val meta: Meta
) : Parcelable
