/*
 * Carries subtype strings plus optional detail text as a serializable, parcelable value.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
public data class AdaInfo(
    val adaSubTypes: List<String>,
    val adaDetails: String?,
) : Parcelable
