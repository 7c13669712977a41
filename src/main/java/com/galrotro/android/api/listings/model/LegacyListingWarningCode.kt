/*
 * Wraps a single Long warning code as a Parcelable value, with an empty companion object.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class LegacyListingWarningCode(
  public val code: Long,
) : Parcelable {

  public companion object
}
