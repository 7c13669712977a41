/*
 * Holds one marketplace listing from a response plus its metadata; either may be absent, so both
 * are nullable.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketplaceListingResponse(
    @JvmField var meta: Meta?,
    @JvmField var listing: MarketplaceListing?
) : Parcelable
