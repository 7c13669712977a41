/*
 * A list row with no props that inflates one fixed layout resource into itself on construction, so
 * every instance shows the same content.
 */
package com.galrotro.android.event.ui.legacy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelView
import com.galrotro.event.view.R

@ModelView
class ListingFilterNoAccessibleListingsView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.view_listing_filter_no_accessible_listings, this)
    }
}
