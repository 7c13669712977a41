/*
 * A full-size error view inflates a network-error layout into itself and passes taps on its retry
 * control to a RetryListener. The Epoxy model sets retryListener and layoutParams first. It then
 * calls bind() once every prop is set, which installs the click handler and applies the stored
 * params to this view. Equal top and bottom padding of 24 dp is set once, at construction.
 */
package com.galrotro.android.dayofevent.membershipcards.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.databinding.SgMsvErrorNetworkBinding
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater

@StabilityInferred(parameters = 0)
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_MATCH_HEIGHT)
class MembershipCardErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @set:CallbackProp
    var retryListener: RetryListener? = null

    /**
     * Passing true attaches the inflated layout to this view, so its children become children of
     * this ConstraintLayout.
     */
    private val binding = SgMsvErrorNetworkBinding.inflate(layoutInflater(), this, true)

    // The getter is renamed so it does not clash with View.getLayoutParams()
    @get:JvmName("getLayoutParams_2")
    @set:ModelProp
    var layoutParams: ConstraintLayout.LayoutParams =
        ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    init {
        val padding = dpToPx(24, context)
        // Left and right padding stay zero, and the same value goes on top and bottom.
        setPadding(0, padding, 0, padding)
    }

    @AfterPropsSet
    fun bind() {
        binding.tapToRetry.setOnClickListener {
            // The listener is read when the tap happens, so a listener replaced or cleared after
            // bind() takes effect, and a null listener makes the tap do nothing.
            retryListener?.retry()
        }
        // Applies the stored params through View.setLayoutParams
        setLayoutParams(layoutParams)
    }

    interface RetryListener {
        fun retry()
    }
}
