/*
 * Holds a list of subtype strings plus optional detail text; JSON keys match the property names,
 * and the object can be parcelled between Android components.
 */
package com.galrotro.android.api.listings.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AdaInfo(
    val adaSubTypes: List<String>,
    val adaDetails: String?,
) : Parcelable
