/*
 * Pairs an event's id with its list of promotions as one value.
 */
package com.galrotro.api.model.promotions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * These annotations let the value be encoded by kotlinx.serialization and passed as an Android
 * Parcelable.
 */
@Serializable
@Parcelize
public data class EventPromotions(
  public val promotions: List<EventPromotion>,
  public val eventId: String
) : Parcelable
