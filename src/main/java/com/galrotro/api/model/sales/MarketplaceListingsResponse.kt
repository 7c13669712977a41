/*
 * Holds one page of marketplace listings with paging counts and metadata.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.parcelize.Parcelize

/**
 * perPage maps to the per_page key, while page and total use their own names; listings is
 * nullable, so callers must handle both null and an empty list.
 */
@Parcelize
data class MarketplaceListingsResponse(
    @SerializedName("per_page")
    @JvmField var perPage: Int,
    @JvmField var page: Int,
    @JvmField var total: Int,
    @JvmField var meta: Meta?,
    @JvmField var listings: List<MarketplaceListing>?
) : Parcelable
