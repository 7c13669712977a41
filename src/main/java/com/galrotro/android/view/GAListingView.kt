/*
 * Shows one listing row. The constructor injects dependencies, inflates the row layout into itself
 * and sets a ripple background. Once its three properties are assigned, updateView copies the
 * price and market name into the layout's text views. It also sends clicks on the row and on its
 * buy button to the listener, passing the current listing.
 */
package com.galrotro.android.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.galrotro.android.R
import com.galrotro.android.listing.OnListingClickListener
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.utilities.SetterDelegate
import com.galrotro.android.utilities.aip.AllInPricingHelper
import com.galrotro.android.utilities.getViewComponent
import com.galrotro.maps.model.listing.Listing
import javax.inject.Inject

class GAListingView
    @JvmOverloads
    constructor(context: Context) : ConstraintLayout(context, null, 0) {

    @Inject
    lateinit var allInPricingHelper: AllInPricingHelper

    var data: Listing by SetterDelegate()
    var listingPrice: String by SetterDelegate()
    var onListingClickListener: OnListingClickListener by SetterDelegate()

    init {
        // Injection is skipped in layout preview, so allInPricingHelper stays uninitialized there
        // and reading it would throw.
        if (!isInEditMode) {
            context.getViewComponent().inject(this)
        }
        ViewGroup.inflate(context, R.layout.view_ga_listing, this)
        background = DrawableUtil.getDefaultRipple(context, false)
    }

    @AfterPropsSet
    fun updateView() {
        findViewById<GalroTroTextView>(R.id.price)!!.text = listingPrice
        val market = data.market
        // A listing with a null market gives the market view null text.
        findViewById<GalroTroTextView>(R.id.market)!!.text = market?.displayName
        // The whole row and the buy button both open the listing
        val onClickListener = View.OnClickListener { onListingClickListener.onListingClick(data) }
        setOnClickListener(onClickListener)
        findViewById<GalroTroButton>(R.id.buy_now)!!.setOnClickListener(onClickListener)
    }
}
