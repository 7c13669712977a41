/*
 * Header row for the hybrid filters that inflates its own layout into this ConstraintLayout and
 * keeps the resulting view binding. It sets 12dp top and bottom padding while keeping any left and
 * right padding.
 */
package com.galrotro.android.event.ui.filters.hybrid

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.event.view.R
import com.galrotro.event.view.databinding.ViewHybridListingFiltersHeaderBinding

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class HybridListingFiltersHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Epoxy sets this through the setter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @set:ModelProp
    lateinit var text: String

    val binding: ViewHybridListingFiltersHeaderBinding

    init {
        layoutInflater().inflate(R.layout.view_hybrid_listing_filters_header, this)

        binding = ViewHybridListingFiltersHeaderBinding.bind(this)

        // The padding is converted from dp with the view's context so it scales with screen
        // density.
        setPadding(
            paddingLeft,
            12.dpToPx(context),
            paddingRight,
            12.dpToPx(context)
        )
    }
}
