/*
 * Shows one general admission listing as a list row. The properties it holds are set from outside
 * before the row is displayed. A click on the row goes through DispatchingClickListener with
 * clickId 0, which passes data to onListingClickListener.
 */
package com.galrotro.android.event.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.utilities.SetterDelegate
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.event.view.R
import com.galrotro.event.view.databinding.ViewGaListingBinding
import com.galrotro.maps.helper.PricingOption
import java.math.BigDecimal

/**
 * The generated model sizes this view to match its parent's width and wrap its content's height.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class GAListingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0,
) : ConstraintLayout(context, attrs, style) {

    /**
     * The layout is inflated with this view as its parent and then bound, so the binding's
     * children live directly inside this ConstraintLayout.
     */
    internal val binding = ViewGaListingBinding.bind(layoutInflater().inflate(R.layout.view_ga_listing, this))

    @set:ModelProp
    var data: Listing by SetterDelegate<Listing>()

    @set:ModelProp
    var listingPrice: BigDecimal by SetterDelegate<BigDecimal>()

    /**
     * Unlike the delegated properties, venue is nullable and defaults to null.
     */
    @set:ModelProp
    var venue: Venue? = null

    @set:ModelProp
    var filterQuantity: Int by SetterDelegate<Int>()

    @set:ModelProp
    var isResale: Boolean by SetterDelegate<Boolean>()

    @set:ModelProp
    var pricingOption: PricingOption by SetterDelegate<PricingOption>()

    @set:ModelProp
    var showFeeAmount: Boolean by SetterDelegate<Boolean>()

    /**
     * This listener may stay null, and then a row click does nothing.
     */
    @set:CallbackProp
    var onListingClickListener: OnListingClickListener? = null

    init {
        // A ripple background is set at construction, so every row gives touch feedback.
        background = DrawableUtil.getDefaultRipple(context, false)
    }
}
