/*
 * Turns a shown-promotion callback into an analytics event. It looks the promotion up by id in the
 * tracker's current promotions, maps it to tracking fields and sends the event. When the lookup or
 * id parsing fails, the call returns without tracking anything.
 */
package com.galrotro.android.ui.activities

import com.galrotro.android.event.promotions.EventPromotionView
import com.galrotro.android.event.promotions.EventPromotionsTrackerImpl
import com.galrotro.api.model.promotions.EventPromotion
import com.galrotro.java.tracker.TsmEnumPromotionDisplayType
import com.galrotro.java.tracker.TsmEnumPromotionUiOrigin
import com.galrotro.java.tracker.TsmPromotionShow

class PromotionShownListener(
    private val activity: GAEventActivity,
) : EventPromotionView.Listener {
    override fun onPromotionShown(promotionId: String) {
        val promotionsTracker = activity.eventPromotionsTracker as EventPromotionsTrackerImpl

        // If no promotions are loaded yet, or none has this id, no event is sent.
        val promotions = promotionsTracker.promotionsProvider.invoke() ?: return
        val promotion = promotions.promotions?.firstOrNull { it.id == promotionId } ?: return

        // Promotion IDs are expected to be numbers.
        val trackingPromotionId = promotion.id.toLongOrNull() ?: return

        // Unknown promotions are still tracked, but with no display type.
        val trackingPromoteDisplayType: TsmEnumPromotionDisplayType? = when (promotion) {
            is EventPromotion.PriceDrop -> TsmEnumPromotionDisplayType.PRICE_DROP
            is EventPromotion.EventDetail -> TsmEnumPromotionDisplayType.EVENT_DETAIL
            is EventPromotion.Unknown -> null
        }

        val trackingData = TsmPromotionShow(trackingPromotionId).apply {
            display_type = trackingPromoteDisplayType
            // A non-numeric event id gives a null event_id, and the event is still sent; a
            // non-numeric promotion id skips the event entirely.
            event_id = promotions.eventId.toLongOrNull()
            display_type = trackingPromoteDisplayType
            ui_origin = TsmEnumPromotionUiOrigin.EVENT
        }

        promotionsTracker.analytics.track(trackingData)
    }

    /**
     * This listener reports impressions only; the promotion view's click needs no tracking here.
     */
    override fun onPromotionClicked() = Unit
}
