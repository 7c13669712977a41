/*
 * Click listener that ignores the clicked view and runs the NoListingsItem's onTrackClicked
 * callback.
 */
package com.galrotro.android.ui.views.listing.hybrid.vertical.items

import android.view.View
import com.galrotro.android.ui.views.listing.hybrid.vertical.VerticalEventListingListAdapter

class VerticalListingsListNoListingsViewOnClickListener(
    val data: VerticalEventListingListAdapter.VerticalListingListItemViewModel.NoListingsItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        data.onTrackClicked.invoke()
    }
}
