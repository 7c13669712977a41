/*
 * Optional caption value, serializable and parcelable for passing between Android components.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ObstructedViewInfo(
    val caption: String?
) : Parcelable
