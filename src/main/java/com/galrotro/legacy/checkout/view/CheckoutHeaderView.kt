/*
 * Sets up the checkout header on top of BaseCheckoutHeaderView as a collapsing toolbar whose top
 * bar stays pinned and which has no title or content scrim. It gives the navigation and first
 * action icons ripple backgrounds and 12 dp padding. Clicks on the background view and the
 * fullscreen image are sent on to those icons.
 */
package com.galrotro.legacy.checkout.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getThemeColorCompat
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
public class CheckoutHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : BaseCheckoutHeaderView(
    context = context,
    attrs = attrs,
    defStyleAttr = defStyleAttr
) {
    init {
        topBarConstraint.apply {
            // The cast assumes the top bar's parent is a CollapsingToolbarLayout; any other parent
            // throws a ClassCastException here. Pin mode keeps the bar fixed while the header
            // collapses.
            val layoutParams = layoutParams as CollapsingToolbarLayout.LayoutParams
            layoutParams.collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN

            // The params are set back on the view so the new collapse mode takes effect.
            this.layoutParams = layoutParams
        }

        imageNavigation.background = DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(R.attr.selectableItemBackground, context)

        imageActionOne.background = DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(R.attr.selectableItemBackground, context)

        // The background view and the fullscreen image have no click logic of their own, so taps
        // land on whatever listener the icons carry.
        viewBackground.setOnClickListener { onNavigationClicked(this) }
        imageFullscreen.setOnClickListener { onActionOneClicked(this) }

        // The status bar scrim uses the theme's surface container colour rather than a fixed
        // value.
        setStatusBarScrimColor(getThemeColorCompat(R.attr.colorSurfaceContainer))

        val padding = 12.dpToPx(context)
        imageNavigation.setPadding(padding, padding, padding, padding)
        imageActionOne.setPadding(padding, padding, padding, padding)

        // Removing the content scrim, background and title leaves the header's own children as the
        // only things drawn.
        contentScrim = null
        background = null
        // With clipping off, children may draw outside this view's bounds.
        clipChildren = false
        isTitleEnabled = false

        ViewUtils.runWhenLaidOut(this) {
            // Clear the content scrim again once laid out
            contentScrim = null
        }
    }

    // A click on the background or the fullscreen image is passed on to the icon's own listener
    // (set by setUpActions).
    private fun onNavigationClicked(header: BaseCheckoutHeaderView) {
        header.imageNavigation.performClick()
    }

    private fun onActionOneClicked(header: BaseCheckoutHeaderView) {
        header.imageActionOne.performClick()
    }
}
