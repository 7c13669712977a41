/*
 * Epoxy row view with a ripple background and extra vertical padding that inflates a button
 * layout; Epoxy supplies its UiModel and Listener through generated setters.
 */
package com.galrotro.android.event.ui.filters.hybrid

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.event.view.databinding.ViewHybridListingFiltersButtonBinding

@ModelView
class HybridListingFiltersButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The text fields default to null, so a model may carry only its Type.
     */
    data class UiModel(
        val type: Type,
        val title: String? = null,
        val description: String? = null,
        val buttonText: String? = null,
    )

    interface Listener {
        fun onButtonPressed()
    }

    @set:ModelProp
    lateinit var listener: Listener

    @set:ModelProp
    lateinit var uiModel: UiModel

    init {
        layoutInflater().inflate(2131559095, this)

        background = DrawableUtil.getDefaultRipple(context, false)
        // Replaces only the top and bottom padding, using dpToPx(12, context); left and right keep
        // their current values.
        setPadding(paddingLeft, dpToPx(12, context), paddingRight, dpToPx(12, context))
    }

    /**
     * Bound after init runs, so the inflated children already exist.
     */
    val binding = ViewHybridListingFiltersButtonBinding.bind(this)

    /**
     * Two values, unlike HybridListingFilterButtonType, which also has ACCESS_CODE.
     */
    enum class Type {
        PACKAGES,
        SORT_BY,
    }
}
