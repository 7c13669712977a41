/*
 * Reads the "user_marketplace_ids" JSON field into a mutable list of marketplace IDs, which is
 * empty when the field is absent.
 */
package com.galrotro.api.model.response

import com.galrotro.domain.common.model.tickets.MarketplaceId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarketplacesUpdateResponse(
    @SerialName("user_marketplace_ids")
    @JvmField
    var marketplaceIds: ArrayList<MarketplaceId> = ArrayList(),
)
