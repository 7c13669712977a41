/*
 * An abstract collapsing toolbar header for checkout that inflates its layout into itself and
 * exposes the child views to subclasses. setUpActions fills in the navigation icon and one
 * optional action icon along with their click handlers. setProgress then fades the toolbar
 * background in and the icon backgrounds and announcement out as the header collapses.
 */
package com.galrotro.legacy.checkout.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.galrotro.android.legacy.checkout.view.LegacyListingBackgroundView
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.legacy.checkout.view.databinding.CheckoutHeaderInfoBinding
import com.galrotro.legacy.checkout.view.databinding.ViewCheckoutHeaderBinding
import kotlin.math.abs

abstract class BaseCheckoutHeaderView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    interface Callback {
        fun onClickFullscreen(url: String)
    }

    /**
     * This is inflated into this view at construction. It is internal so that
     * FullscreenClickListener can read the background view.
     */
    internal val binding = ViewCheckoutHeaderBinding.inflate(layoutInflater(), this)

    val viewBackground: LegacyListingBackgroundView = binding.viewBackground
    val imageFullscreen: View
    val viewToolbarBackground: View

    /**
     * Property initializers and init blocks run in declaration order, so this bind runs after the
     * layout has been inflated into this view and can find its children.
     */
    init {
        val infoBinding = CheckoutHeaderInfoBinding.bind(this)
        imageFullscreen = infoBinding.imageFullscreen
        viewToolbarBackground = infoBinding.viewToolbarBackground
    }

    val viewIconBackgroundNavigation: View = binding.viewIconBackgroundNavigation
    val viewIconBackgroundOne: View = binding.viewIconBackgroundOne
    val imageNavigation = binding.imageNavigation
    val imageActionOne = binding.imageActionOne
    val announcement = binding.viewAnnouncement
    val topBarConstraint = binding.topBarConstraint

    /**
     * Keeps the last non-null navigation icon that was passed to setUpActions.
     */
    private var navigationIcon: Drawable? = null
    private val decelerateInterpolator = DecelerateInterpolator()

    var callback: Callback? = null

    @JvmOverloads
    fun setUpActions(
        navigationIcon: Drawable?,
        actionOneIcon: Drawable? = null,
        onClickNavigation: () -> Unit = {},
        onClickOne: () -> Unit = {},
    ) {
        // SRC_IN makes any tint replace the icon's colours while keeping its alpha shape. A null
        // argument leaves the stored drawable on the image but hides it and its background.
        navigationIcon?.let {
            DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_IN)

            this.navigationIcon = it
        }

        imageNavigation.apply {
            setImageDrawable(this@BaseCheckoutHeaderView.navigationIcon)
            visibility = if (navigationIcon != null) View.VISIBLE else View.GONE
        }
        viewIconBackgroundNavigation.visibility = if (navigationIcon != null) View.VISIBLE else View.GONE

        imageActionOne.apply {
            setImageDrawable(actionOneIcon)
            visibility = if (actionOneIcon != null) View.VISIBLE else View.GONE
        }
        viewIconBackgroundOne.visibility = if (actionOneIcon != null) View.VISIBLE else View.GONE

        // Each call replaces the earlier listeners, and the default lambdas do nothing.
        imageNavigation.setOnClickListener { onClickNavigation() }
        imageActionOne.setOnClickListener { onClickOne() }
    }

    fun setProgress(position: Float, range: Float) {
        // progress is the absolute offset divided by range, with a zero range giving 0. For
        // example, position -120 with range 240 gives 0.5. The value is not clamped, so an offset
        // larger than the range gives more than 1.
        val progress = if (range == 0f) 0f else (abs(position) / range)
        val translate = decelerateInterpolator
            .getInterpolation(progress) * 0f
        imageFullscreen.translationX = translate
        viewToolbarBackground.alpha = progress

        // The icon backgrounds and the announcement share one alpha, derived from
        // AnimationUtils.shiftRange over 0 to 0.5 of progress.
        val iconAlpha = 1 - AnimationUtils.shiftRange(0f, 0.5f, progress)
        viewIconBackgroundNavigation.alpha = iconAlpha
        viewIconBackgroundOne.alpha = iconAlpha

        announcement.alpha = iconAlpha
        // The announcement stays visible only while that alpha is above zero and it has text.
        announcement.isVisible = iconAlpha > 0 && announcement.text.isNotNullOrEmpty()
    }
}
