/*
 * Callbacks for the upsell sell-item flow: showing and clicking the item, submitting the create
 * request, then its error or success; each receives the request's Analytics payload.
 */
package com.galrotro.android.dayofevent.ticketsale.listonseatgeek.analytics

import com.galrotro.android.dayofevent.api.model.core.internal.ListOnGalroTroRequest

interface ListOnGalroTroAnalytics {
    fun onUpsellSellItemShow(analytics: ListOnGalroTroRequest.Analytics)
    fun onUpsellSellItemClick(analytics: ListOnGalroTroRequest.Analytics)
    fun onUpsellSellCreateSubmit(analytics: ListOnGalroTroRequest.Analytics)
    /**
     * The error callback takes the listing id as a Long and the success callback takes it as a
     * String.
     */
    fun onUpsellSellCreateError(listingId: Long, error: String, analytics: ListOnGalroTroRequest.Analytics)
    fun onUpsellSellCreateSuccess(listingId: String, analytics: ListOnGalroTroRequest.Analytics)
}
