/*
 * Defines a parcelable, serializable request body that pairs a nullable user id with a mutable
 * artist list, which is empty when the list is not passed.
 */
package com.galrotro.api.model.performeringestion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PerformerIngestionArtistBody(
  @JvmField val user_id: Int?,
  @JvmField val artists: MutableList<PerformerIngestionArtist>? = mutableListOf()
) : Parcelable
