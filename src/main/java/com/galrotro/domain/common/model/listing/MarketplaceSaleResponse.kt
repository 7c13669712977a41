/*
 * Pairs optional metadata with an optional sale, and is serializable and parcelable, so it can be
 * passed in Android bundles.
 */
package com.galrotro.domain.common.model.listing

import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MarketplaceSaleResponse(
    @JvmField var meta: Meta?,
    @JvmField var sale: Sale?
) : Parcelable
