package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A representation of a mark within the context of a listing.
 */
@Serializable
@Parcelize
public data class ListingMark(
  /**
   * Link to more information about the current mark.
   */
  public val url: String,
) : Parcelable
