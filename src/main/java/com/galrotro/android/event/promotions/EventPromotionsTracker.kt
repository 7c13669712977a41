/*
 * Reports clicks and impressions of an event's promotions; a click also carries the promotion's
 * page index.
 */
package com.galrotro.android.event.promotions

import com.galrotro.api.model.promotions.EventPromotion

/**
 * Tracks event promotions.
 */
interface EventPromotionsTracker {
    fun trackPromotionClicked(eventId: Long, promotion: EventPromotion, pageIndex: Int)

    fun trackPromotionsImpression(eventId: Long, promotion: EventPromotion)
}
