/*
 * Row listener for VenueItemView that holds a reference to its VenuesAdapter.
 */
package com.galrotro.android.adapters

import com.galrotro.android.ui.views.VenueItemView

class VenuesAdapterItemListener(val adapter: VenuesAdapter) : VenueItemView.Listener {

}
