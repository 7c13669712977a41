/*
 * Shows one filter row with a title, an optional body, a switch and a "more" link, and its state
 * is written by LegacyListingFilterSwitchViewModel_. That model assigns allowMore, listener and
 * viewModel. Its handlePostBind then fills the child views and, for a non-empty body, registers
 * globalLayoutListener. After layout, that listener asks whether filterBody is ellipsized and, if
 * so, reveals "more". A tap anywhere on the row toggles the switch. Only a change that differs
 * from viewModel reaches the listener, as a copy with the new isChecked.
 */
package com.galrotro.android.event.ui.legacy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.onEllipsesCalculated
import com.galrotro.android.ui.view.ViewUtils
import com.galrotro.event.view.databinding.ViewListingFilterSwitchBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class LegacyListingFilterSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stops handlePostBind from registering the layout check again. It becomes true once the check
     * reports, and the model's full bind resets it to false.
     */
    var ellipsesCalculated: Boolean = false

    /**
     * Inflates the row layout with this view as parent, so the children are added to this layout.
     */
    val binding = ViewListingFilterSwitchBinding.inflate(layoutInflater(), this)

    @set:ModelProp var allowMore: Boolean = false
    /**
     * lateinit, so reading it before the model assigns it throws. Both the checked-change listener
     * and handlePostBind read it.
     */
    @set:ModelProp lateinit var viewModel: ViewModel
    @set:CallbackProp var listener: Listener? = null

    init {
        background = DrawableUtil.getDefaultRipple(context, false)
        val verticalPadding = 12.dpToPx(context)
        // Keeps the current horizontal padding and sets 12dp at top and bottom.
        setPadding(paddingLeft, verticalPadding, paddingRight, verticalPadding)
    }

    /**
     * Kept as a field so that handlePostBind adds, and onDetachedFromWindow removes, the same
     * instance.
     */
    val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed on its first call, so each registration runs the ellipsis check once rather
            // than on every later layout.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            binding.filterBody.onEllipsesCalculated { isEllipsized ->
                ellipsesCalculated = true
                if (isEllipsized) {
                    // This path only ever shows "more" and never hides it. The model hides it:
                    // on a full bind, and in handlePostBind when allowMore is false.
                    if (binding.filterMore.visibility == View.VISIBLE) return@onEllipsesCalculated
                    binding.filterMore.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A tap on the row flips the switch, which then goes through the checked-change listener
        // below.
        setOnClickListener { binding.filterSwitch.isChecked = !binding.filterSwitch.isChecked }

        binding.filterSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (viewModel.isChecked == isChecked) return@setOnCheckedChangeListener
            listener?.switchStateChanged(viewModel.copy(isChecked = isChecked))
        }

        val filterMore = binding.filterMore
        val filterMoreParent = filterMore.parent as? View
        // Deferred with post, so the touch-area change runs later on the UI thread rather than
        // inside this attach call.
        filterMoreParent?.post { ViewUtils.expandTouchArea(filterMore, filterMoreParent) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending check if the view detaches before a layout has run it.
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    data class ViewModel(
        val isChecked: Boolean,
        val title: String,
        val body: String,
        val switchType: LegacyListingFiltersSwitchType
    ) {
        /**
         * Builds a model for a row without a body. The empty body fails the isNotNullOrEmpty test
         * in handlePostBind, so no ellipsis check is registered.
         */
        constructor(
            isChecked: Boolean,
            title: String,
            switchType: LegacyListingFiltersSwitchType
        ) : this(isChecked, title, "", switchType)
    }

    /**
     * switchStateChanged receives a copy carrying the new isChecked, and onMoreClicked receives
     * the viewModel current at click time.
     */
    interface Listener {
        fun switchStateChanged(viewModel: ViewModel)
        fun onMoreClicked(viewModel: ViewModel)
    }
}
