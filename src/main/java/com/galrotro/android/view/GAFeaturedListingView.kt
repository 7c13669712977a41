/*
 * Featured-listing row built in code: the listing, its price text and a click listener are held in
 * delegated properties, and updateView copies them into the inflated layout. All three must be
 * assigned before updateView runs, since reading an unset one throws.
 */
package com.galrotro.android.view

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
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

public class GAFeaturedListingView constructor(
  context: Context,
) : ConstraintLayout(context, null, 0) {

  @Inject
  public lateinit var allInPricingHelper: AllInPricingHelper

  public var data: Listing by SetterDelegate()
  public var listingPrice: String by SetterDelegate()
  public var onListingClickListener: OnListingClickListener by SetterDelegate()

  init {
    // Injection is skipped in the layout editor, leaving allInPricingHelper unset there.
    if (!isInEditMode) {
      context.getViewComponent().inject(this)
    }

    inflate(context, R.layout.view_ga_featured_listing, this)
    background = DrawableUtil.getDefaultRipple(context, false)
  }

  // Shows the bound price and market and routes clicks to the listing listener.
  public fun updateView() {
    findViewById<GalroTroTextView>(R.id.price)!!.text = listingPrice
    val market = data.market
    // A listing without a market clears the market text.
    findViewById<GalroTroTextView>(R.id.market)!!.text = market?.displayName
    // One listener serves both the whole row and the buy-now button, and it reads data at click
    // time.
    val onClickListener = View.OnClickListener { onListingClickListener.onListingClick(data) }
    setOnClickListener(onClickListener)
    findViewById<GalroTroButton>(R.id.buy_now)!!.setOnClickListener(onClickListener)
  }
}
