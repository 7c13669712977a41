/*
 * Row with title, body text and a switch for one listing filter. While attached, a tap anywhere on
 * the row sets the switch opposite to viewModel.isChecked, and each later switch change reaches
 * listener as a copy of viewModel with the new state; AutoDispose ends both subscriptions with the
 * view's scope. viewModel and listener are lateinit, so both must be set before the view is
 * attached or clicked.
 */
package com.galrotro.android.ui.views.listing.filters

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Switch
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.checkedChanges
import com.galrotro.android.R
import com.galrotro.android.ui.util.CustomViewUtil
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.onEllipsesCalculated
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.adjustMinTouchTargetIfNotSatisfied
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.ViewScopeProvider

class ListingFilterSwitchView(context: Context) : ConstraintLayout(context, null, 0) {

    init {
        CustomViewUtil.initializeCustomView(this, R.layout.view_listing_filter_switch)

        background = DrawableUtil.getDefaultRipple(context, false)
        // Adds 12dp above and below while keeping the existing horizontal padding.
        setPadding(paddingLeft, dpToPx(12, context), paddingRight, dpToPx(12, context))
    }

    lateinit var viewModel: ViewModel

    lateinit var listener: Listener

    var ellipsesCalculated = false
    var allowMore = false

    internal val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing itself on the first layout pass makes the ellipsis check run only once.
            viewTreeObserver.removeOnGlobalLayoutListener(this)

            findViewById<GalroTroTextView>(R.id.filter_body)!!.onEllipsesCalculated { isEllipsed ->
                ellipsesCalculated = true
                // This only reveals the button; a body that fits leaves the button's visibility
                // unchanged.
                if (isEllipsed && !findViewById<GalroTroButton>(R.id.filter_more)!!.isVisible) {
                    findViewById<GalroTroButton>(R.id.filter_more)!!.isVisible = true
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // delegate all clicks of this view to the switch
        clicks().map { !viewModel.isChecked }
            .`as`(AutoDispose.autoDisposable<Boolean>(ViewScopeProvider.from(this)))
            .subscribe {
                // The new value comes from viewModel.isChecked, not the switch itself, e.g.
                // isChecked false sets the switch on; that change then flows through
                // checkedChanges below.
                findViewById<Switch>(R.id.filter_switch)!!.isChecked = it
            }

        // react to changes
        findViewById<Switch>(R.id.filter_switch)!!.checkedChanges()
            .skip(1)
            .`as`(AutoDispose.autoDisposable<Boolean>(ViewScopeProvider.from(this)))
            .subscribe {
                // skip(1) drops the current value checkedChanges emits on subscribe, so attaching
                // reports nothing; the listener receives a copy, and this view's viewModel is left
                // unchanged.
                listener.switchStateChanged(viewModel.copy(isChecked = it))
            }

        // set the min touch target of more button to parent
        findViewById<GalroTroButton>(R.id.filter_more)!!.adjustMinTouchTargetIfNotSatisfied()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Covers detachment before the first layout pass, when the listener would not yet have
        // removed itself.
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    class MoreClickListener(private val switchView: ListingFilterSwitchView) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Both lateinit properties of the switch view must be set before this click arrives.
            switchView.listener.onMoreClicked(switchView.viewModel)
        }
    }

    /**
     * Immutable snapshot of one filter row; new states are passed on as copies.
     */
    data class ViewModel(
        val isChecked: Boolean,
        val title: String,
        val body: String,
        val switchType: ListingFiltersView.SwitchType
    )

    interface Listener {
        fun switchStateChanged(viewModel: ViewModel)

        fun onMoreClicked(viewModel: ViewModel)
    }
}
