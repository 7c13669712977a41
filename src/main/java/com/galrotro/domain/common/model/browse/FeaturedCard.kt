/*
 * Featured cards are either a standalone prompt or a wrapped feed event, and the sealed type
 * allows exhaustive matching.
 */
package com.galrotro.domain.common.model.browse

sealed class FeaturedCard(open val id: String) {

    data class Prompt(
        override val id: String,
        val title: String,
        val background: ImageSource,
        val actionUrl: String?,
        val promotionId: Long?,
        val styleType: String?,
        val rank: Long,
        val shortDescription: String?
    ) : FeaturedCard(id)

    /**
     * Derives its id from the wrapped event's id via toString.
     */
    data class Event(val feedEvent: FeedEvent) : FeaturedCard(feedEvent.event.id.toString())
}
