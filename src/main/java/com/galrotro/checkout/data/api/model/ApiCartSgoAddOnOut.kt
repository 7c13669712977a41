/*
 * Cart add-on with display text, image, valid splits and price, serializable to JSON and
 * Parcelable for Android hand-off.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
public data class ApiCartSgoAddOnOut(
  public val id: String,
  public val quantity: Int,
  @SerialName("add_on_id")
  public val addOnId: String,
  @SerialName("event_id")
  public val eventId: String,
  public val title: String,
  public val description: String,
  @SerialName("image_url")
  public val imageUrl: String,
  @SerialName("valid_splits")
  public val validSplits: List<Int>,
  public val price: ApiCartItemPriceOut,
) : Parcelable
