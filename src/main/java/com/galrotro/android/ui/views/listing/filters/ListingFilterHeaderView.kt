/*
 * Header row view that inflates its layout once and holds a title and keyline flag for its model
 * to show.
 */
package com.galrotro.android.ui.views.listing.filters

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.R
import com.galrotro.android.ui.util.CustomViewUtil

class ListingFilterHeaderView(context: Context) : ConstraintLayout(context, null, 0) {
    init {
        CustomViewUtil.initializeCustomView(this, R.layout.view_listing_filter_header)
    }

    /**
     * These are plain fields, so assigning them redraws nothing; the model's handlePostBind copies
     * them into the child views.
     */
    lateinit var title: String
    var showKeyline: Boolean = true
}
