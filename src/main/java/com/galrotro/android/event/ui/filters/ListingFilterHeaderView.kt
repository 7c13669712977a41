/*
 * Header row for a filter section, used as an Epoxy model view, which inflates its layout into
 * this ConstraintLayout as it is built.
 */
package com.galrotro.android.event.ui.filters

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.event.view.databinding.ViewListingFilterHeaderBinding

@ModelView
class ListingFilterHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated during construction with this view as parent, so the binding exists before any prop
     * is set.
     */
    val binding = ViewListingFilterHeaderBinding.inflate(layoutInflater(), this)

    /**
     * Must be set before it is read, or reading it throws.
     */
    @set:ModelProp
    lateinit var title: String

    /**
     * Defaults to true when no value is given.
     */
    @set:ModelProp
    var showKeyline = true
}
