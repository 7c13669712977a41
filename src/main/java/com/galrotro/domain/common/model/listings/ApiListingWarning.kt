/*
 * Holds a warning's raw numeric code and message text, serializable and Parcelable for Android.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ApiListingWarning(
  val code: Long,
  val message: String,
) : Parcelable
