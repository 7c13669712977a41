package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Information about the view for a listing.
 */
@Serializable
@Parcelize
public data class LimitedViewInfo(
  /**
   * An example caption for the experience you will have.
   */
  public val caption: String?,
) : Parcelable
