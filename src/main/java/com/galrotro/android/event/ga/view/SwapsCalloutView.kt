/*
 * An Epoxy view for the swaps callout among the listings. It inflates its layout once in init,
 * keeps the binding, and turns a click anywhere on the root into a listener call that carries the
 * current eligible return policy.
 */
package com.galrotro.android.event.ga.view

import android.content.Context
import android.widget.FrameLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.domain.common.model.listings.ReturnPolicy
import com.galrotro.event.view.R
import com.galrotro.event.view.databinding.ViewListingsSwapsCalloutBinding

/**
 * Swaps callout shown among the listings
 */
@ModelView
class SwapsCalloutView @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context, null, 0) {

    @ModelProp
    var returnPolicy: ReturnPolicy.Eligible? = null

    @CallbackProp
    var listener: ((ReturnPolicy.Eligible) -> Unit)? = null

    val binding: ViewListingsSwapsCalloutBinding

    init {
        val view = layoutInflater().inflate(R.layout.view_listings_swaps_callout, this, false)
        addView(view)
        binding = ViewListingsSwapsCalloutBinding.bind(view).apply {
            root.setOnClickListener {
                // Both properties are read at click time, not when the view is built, so a click
                // before either one is set does nothing.
                returnPolicy?.let { policy -> listener?.invoke(policy) }
            }
        }
    }
}
