package com.galrotro.domain.common.model.mytickets

import kotlinx.serialization.Serializable

/**
 * A response without a "meta" field decodes with status 200.
 */
@Serializable
public data class MyTicketsBuzzfeedResponse(
    val data: MyTicketsBuzzfeedContentList,
    val meta: Meta = Meta(status = 200),
) {
    @Serializable
    public data class Meta(
        val status: Int
    )
}
