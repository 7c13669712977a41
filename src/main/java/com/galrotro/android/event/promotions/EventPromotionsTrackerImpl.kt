/*
 * Sends promotion click and show events for the event page to ActionTracker. Each call builds one
 * event keyed by the promotion id parsed as a Long. It sets the event id, a display type from the
 * promotion kind and the EVENT origin, then tracks the event.
 */
package com.galrotro.android.event.promotions

import com.galrotro.api.model.promotions.EventPromotion
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumPromotionDisplayType
import com.galrotro.java.tracker.TsmEnumPromotionUiOrigin
import com.galrotro.java.tracker.TsmPromotionClick
import com.galrotro.java.tracker.TsmPromotionShow

class EventPromotionsTrackerImpl(
    val analytics: ActionTracker,
    val promotionsProvider: () -> EventPromotions?,
) : EventPromotionsTracker {

    override fun trackPromotionClicked(eventId: Long, promotion: EventPromotion, pageIndex: Int) {
        // toLong() throws NumberFormatException for a non-numeric id, so nothing is tracked in
        // that case. pageIndex goes into rank unchanged; for example, 2 becomes 2L.
        analytics.track(TsmPromotionClick(promotion.id.toLong()).apply {
            event_id = eventId
            rank = pageIndex.toLong()
            display_type = promotion.displayType()
            ui_origin = TsmEnumPromotionUiOrigin.EVENT
        })
    }

    override fun trackPromotionsImpression(eventId: Long, promotion: EventPromotion) {
        analytics.track(TsmPromotionShow(promotion.id.toLong()).apply {
            event_id = eventId
            display_type = promotion.displayType()
            ui_origin = TsmEnumPromotionUiOrigin.EVENT
        })
    }

    /**
     * Unknown maps to null, so its events carry no display type.
     */
    private fun EventPromotion.displayType(): TsmEnumPromotionDisplayType? = when (this) {
        is EventPromotion.PriceDrop -> TsmEnumPromotionDisplayType.PRICE_DROP
        is EventPromotion.EventDetail -> TsmEnumPromotionDisplayType.EVENT_DETAIL
        is EventPromotion.Unknown -> null
    }
}
