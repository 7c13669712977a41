/*
 * Click listener that ignores the clicked view and runs the EventExpiredItem's onMoreEventsClicked
 * callback, so the item model decides what a click does.
 */
package com.galrotro.android.ui.views.listing.hybrid.vertical.items

import android.view.View
import com.galrotro.android.ui.views.listing.hybrid.vertical.VerticalEventListingListAdapter

class VerticalListingsListEventExpiredViewOnClickListener(
    val data: VerticalEventListingListAdapter.VerticalListingListItemViewModel.EventExpiredItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        data.onMoreEventsClicked.invoke()
    }
}
