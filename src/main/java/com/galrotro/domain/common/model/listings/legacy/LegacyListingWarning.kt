package com.galrotro.domain.common.model.listings.legacy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a payload may omit either key.
 */
@Serializable
@Parcelize
data class LegacyListingWarning(
    val code: LegacyListingWarningCode? = null,
    val message: String? = null
) : Parcelable
