/*
 * Request body that sends marketplace ids under the key "user_marketplace_ids"; the list has no
 * default, so callers must always supply it.
 */
package com.galrotro.api.model.request

import com.galrotro.domain.common.model.tickets.MarketplaceId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarketplacesUpdateRequest(
    @JvmField
    @SerialName("user_marketplace_ids")
    var marketplaceIds: ArrayList<MarketplaceId>
)
