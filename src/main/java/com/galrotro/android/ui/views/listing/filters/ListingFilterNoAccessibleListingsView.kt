/*
 * Static message view that only inflates its layout resource in the constructor and has no fields
 * or behaviour of its own.
 */
package com.galrotro.android.ui.views.listing.filters

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.R
import com.galrotro.android.ui.util.CustomViewUtil

class ListingFilterNoAccessibleListingsView(context: Context) : ConstraintLayout(context, null, 0) {
    init {
        CustomViewUtil.initializeCustomView(this, R.layout.view_listing_filter_no_ada)
    }
}
