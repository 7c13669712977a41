/*
 * Turns each List on GalroTro upsell callback into one tracker event and passes it to the injected
 * Analytics. The three sell-create callbacks build error, submit and success events from the
 * request's analytics data, then fill the same four optional fields on each. The two sell-item
 * callbacks send only an item type derived from the origin. Every origin mapping is an exhaustive
 * when expression with a single NFL_UPSELL case.
 */
package com.galrotro.android.dayofevent.analytics

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.dayofevent.api.model.core.internal.ListOnGalroTroRequest
import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.analytics.ListOnGalroTroAnalytics
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.java.tracker.TsmEnumSellCreateUiOrigin
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmSellCreateError
import com.galrotro.java.tracker.TsmSellCreateSubmit
import com.galrotro.java.tracker.TsmSellCreateSuccess
import com.galrotro.java.tracker.TsmSellItemClick
import com.galrotro.java.tracker.TsmSellItemShow

/**
 * Bridges the List on GalroTro upsell callbacks to tracker events. Every sell-create event is
 * tagged with the fixed GALROTRO_OPEN market name, not with anything taken from the request data.
 */
class AndroidListOnGalroTroAnalytics(private val analytics: Analytics) : ListOnGalroTroAnalytics {
    /**
     * The listing id arrives here as a Long but as a String in onUpsellSellCreateSuccess, and each
     * is handed straight to its event constructor.
     */
    override fun onUpsellSellCreateError(listingId: Long, errorMessage: String, data: ListOnGalroTroRequest.Analytics) {
        analytics.track(TsmSellCreateError(
            listingId, errorMessage, data.eventId, data.pricePerTicket, data.quantity, data.ticketGroupId
        ).apply {
            this.market_name = MarketplaceId.GALROTRO_OPEN.apiName
            this.recommended_price = data.recommendedPrice
            // The mapping helper is an exhaustive when expression, so adding an AnalyticsOrigin
            // value stops compilation until that value is mapped.
            this.ui_origin = mapSellCreateOrigin(data.origin)
            this.split_type = data.splitType
        })
    }

    override fun onUpsellSellCreateSubmit(data: ListOnGalroTroRequest.Analytics) {
        analytics.track(TsmSellCreateSubmit(
            data.eventId, data.pricePerTicket, data.quantity, data.ticketGroupId
        ).apply {
            this.market_name = MarketplaceId.GALROTRO_OPEN.apiName
            this.recommended_price = data.recommendedPrice
            this.ui_origin = mapSellCreateOrigin(data.origin)
            this.split_type = data.splitType
        })
    }

    override fun onUpsellSellCreateSuccess(listingId: String, data: ListOnGalroTroRequest.Analytics) {
        analytics.track(TsmSellCreateSuccess(
            data.eventId, listingId, data.pricePerTicket, data.quantity, data.ticketGroupId
        ).apply {
            this.market_name = MarketplaceId.GALROTRO_OPEN.apiName
            this.recommended_price = data.recommendedPrice
            this.ui_origin = mapSellCreateOrigin(data.origin)
            this.split_type = data.splitType
        })
    }

    override fun onUpsellSellItemClick(data: ListOnGalroTroRequest.Analytics) {
        // This when is also an exhaustive expression over the enum, so a new origin needs an item
        // type here and again in onUpsellSellItemShow.
        analytics.track(TsmSellItemClick(when (data.origin) {
            ListOnGalroTroRequest.AnalyticsOrigin.NFL_UPSELL -> TsmEnumSellItemItemType.NFL_LIST_GALROTRO_BUTTON_UPSELL
        }))
    }

    override fun onUpsellSellItemShow(data: ListOnGalroTroRequest.Analytics) {
        analytics.track(TsmSellItemShow(when (data.origin) {
            ListOnGalroTroRequest.AnalyticsOrigin.NFL_UPSELL -> TsmEnumSellItemItemType.NFL_LIST_GALROTRO_BUTTON_UPSELL
        }))
    }

    companion object {
        /**
         * The three sell-create callbacks share this helper, so their ui_origin always agrees. It
         * yields a sell-create origin type, which is distinct from the sell-item type used by the
         * click and show callbacks.
         */
        private fun mapSellCreateOrigin(origin: ListOnGalroTroRequest.AnalyticsOrigin) = when (origin) {
            ListOnGalroTroRequest.AnalyticsOrigin.NFL_UPSELL -> TsmEnumSellCreateUiOrigin.NFL_LIST_GALROTRO_UPSELL
        }
    }
}
