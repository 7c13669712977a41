/*
 * A click callback that passes one captured promotion to the view's listener. The listener is read
 * from the view when the click happens, not when the callback is built.
 */
package com.galrotro.android.event.ui.listing.vertical

import com.galrotro.android.event.promotions.EventPromotionViewModel

internal class EventPromotionClicked(
    private val view: EventListingListView,
    private val promotion: EventPromotionViewModel
) : () -> Unit {
    override fun invoke() {
        view.listener.onEventPromotionClicked(promotion)
    }
}
