/*
 * Handles toolbar menu clicks on the legacy ticket sale screen, and only the delist item is
 * consumed. For that item it shows button progress, then sends the close-listing request through
 * rxBinder with stateClose. LegacyTicketSaleFragmentListingCloseObserver receives the result. It
 * also tracks a click event and a submit event.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.galrotro.android.rx.binder.bind
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmSellCloseSubmit
import com.galrotro.java.tracker.TsmSellItemClick

class LegacyTicketSaleFragmentMenuItemListener constructor(
    private val fragment: LegacyTicketSaleFragment
) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_menu_listing_delist -> {
                fragment.startButtonProgress()
                // The listing id is forced with !!, so delisting assumes a marketplace listing is
                // already loaded.
                bind(fragment.rxBinder, fragment, fragment.fragmentState.stateClose)
                    .call(
                        fragment.marketplaceController.closeListing(
                            fragment.fragmentState.marketplaceListing?.id!!
                        )
                    )
                    .subscribe(LegacyTicketSaleFragmentListingCloseObserver(fragment, fragment.logger))
                // Both events are tracked as soon as the request is subscribed, before its result
                // is known.
                fragment.analytics.track(TsmSellItemClick(TsmEnumSellItemItemType.DELIST_BUTTON))
                fragment.analytics.track(
                    TsmSellCloseSubmit(
                        fragment.fragmentState.marketplaceListing!!.id,
                        fragment.fragmentState.data.ticketGroupId
                    ).also {
                        it.event_id = fragment.fragmentState.data.eventId.toLong()
                        // market_name takes the apiName of the first marketplace id. It is empty
                        // when the list is null or empty.
                        it.market_name = fragment.fragmentState.marketplaceListing!!.userMarketPlaceIds
                            ?.firstOrNull()?.apiName.orEmpty()
                    }
                )
                // Returning true marks the click as handled. Any other item returns false, leaving
                // it to other handlers.
                return true
            }
            else -> return false
        }
    }
}
