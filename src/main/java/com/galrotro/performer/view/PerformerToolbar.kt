/*
 * Builds the floating-button toolbar for a performer detail screen: it inflates its layout, puts a
 * filled heart drawable in the track button and sets a theme-colored background. Five animator
 * controllers act on the buttons. Three collapse controllers translate and elevate the back, track
 * and share buttons, and two visibility controllers, built with the FadeIn and GoneAtZero
 * features, act on the track and share buttons. The collapse controllers, interpolator, background
 * drawable and binding are internal so that PerformerToolbarOffsetListener can drive them from the
 * app bar offset. Click listeners and the title go straight to views in the binding.
 */
package com.galrotro.performer.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import com.galrotro.android.ui.animation.feature.AnimatorFeature
import com.galrotro.android.ui.animation.feature.FeatureAnimator
import com.galrotro.android.ui.animation.feature.ReentrantAnimatorController
import com.galrotro.android.ui.drawable.TrackingHeartDrawable
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.performer.view.databinding.ViewPerformerToolbarBinding
import kotlin.properties.Delegates

/**
 * Performer detail view toolbar.
 */
public class PerformerToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Assigned in init right after the layout is inflated into this view; every later step in init
     * reads it.
     */
    val binding: ViewPerformerToolbarBinding

    /**
     * Used only by the offset listener to ease the background and title alpha.
     */
    internal val accelerateInterpolator = AccelerateInterpolator()
    /**
     * Its tracked state follows isTracked.
     */
    private val trackingHeartDrawable = TrackingHeartDrawable(
        context,
        TrackingHeartDrawable.Type.FILLED,
    )
    /**
     * The three collapse controllers get their progress from outside, through setProgress with the
     * app bar collapse fraction, while the two visibility controllers stay private to this class.
     */
    internal val fabBackButtonCollapseAnimator: ReentrantAnimatorController
    internal val fabTrackingButtonCollapseAnimatorController: ReentrantAnimatorController
    internal val fabShareButtonCollapseAnimatorController: ReentrantAnimatorController
    private val fabTrackingButtonVisibilityAnimatorController: ReentrantAnimatorController
    private val fabShareButtonVisibilityAnimatorController: ReentrantAnimatorController
    internal val backgroundDrawable: ColorDrawable

    /**
     * The observer runs only on assignment, so the drawable is not told about the initial false
     * value.
     */
    var isTracked: Boolean by Delegates.observable(false) { _, _, newValue ->
        trackingHeartDrawable.setTracked(newValue)
    }

    init {
        // Inflation must come before bind, because bind looks up the child views inside this
        // layout.
        layoutInflater().inflate(R.layout.view_performer_toolbar, this)
        binding = ViewPerformerToolbarBinding.bind(this)

        // The back button starts 6dp to the right and slides to 0 while elevating; its trailing
        // block binds the back button, while the other controllers are bound at the end of init.
        fabBackButtonCollapseAnimator = FeatureAnimator.createController(
            features = setOf(
                AnimatorFeature.Translate(
                    axis = AnimatorFeature.Translate.Axis.X,
                    from = 6.dpToPx(context).toFloat(),
                    to = 0F,
                ),
                AnimatorFeature.Elevate()
            ),
        ) { bindViews(binding.performerToolbarBackNavigationButton) }

        // The track button starts 8dp to the left, a negative X offset, and slides to 0.
        fabTrackingButtonCollapseAnimatorController = FeatureAnimator.createController(
            features = setOf(
                AnimatorFeature.Translate(
                    axis = AnimatorFeature.Translate.Axis.X,
                    from = -8.dpToPx(context).toFloat(),
                    to = 0F,
                ),
                AnimatorFeature.Elevate()
            ),
        )

        // The share button starts 6dp to the left and slides to 0.
        fabShareButtonCollapseAnimatorController = FeatureAnimator.createController(
            features = setOf(
                AnimatorFeature.Translate(
                    axis = AnimatorFeature.Translate.Axis.X,
                    from = -6.dpToPx(context).toFloat(),
                    to = 0F,
                ),
                AnimatorFeature.Elevate()
            ),
        )

        fabTrackingButtonVisibilityAnimatorController = FeatureAnimator.createController(
            features = setOf(
                AnimatorFeature.Alpha.FadeIn,
                AnimatorFeature.GoneAtZero,
            ),
        )

        fabShareButtonVisibilityAnimatorController = FeatureAnimator.createController(
            features = setOf(
                AnimatorFeature.Alpha.FadeIn,
                AnimatorFeature.GoneAtZero,
            ),
        )

        binding.performerToolbarTrackButton.setImageDrawable(trackingHeartDrawable)
        // Toolbar background color theme attribute
        backgroundDrawable = ColorDrawable(getThemeColorCompat(2130969672)).also {
            background = it
        }

        // Each coordinated pair acts on the same button; the track pair passes visibility first,
        // while the share pair below passes collapse first.
        ReentrantAnimatorController.coordinate(
            fabTrackingButtonVisibilityAnimatorController,
            fabTrackingButtonCollapseAnimatorController,
        )

        ReentrantAnimatorController.coordinate(
            fabShareButtonCollapseAnimatorController,
            fabShareButtonVisibilityAnimatorController,
        )

        // Runs after coordination, and each of the track and share buttons is bound to both of its
        // controllers.
        fabTrackingButtonVisibilityAnimatorController.bindViews(binding.performerToolbarTrackButton)
        fabTrackingButtonCollapseAnimatorController.bindViews(binding.performerToolbarTrackButton)
        fabShareButtonCollapseAnimatorController.bindViews(binding.performerToolbarShareButton)
        fabShareButtonVisibilityAnimatorController.bindViews(binding.performerToolbarShareButton)
    }

    /**
     * A null listener clears the click handler on the back button.
     */
    public fun setNavigationOnClickListener(listener: OnClickListener?) {
        binding.performerToolbarBackNavigationButton.setOnClickListener(listener)
    }

    public fun setOnShareClickListener(listener: OnClickListener?) {
        binding.performerToolbarShareButton.setOnClickListener(listener)
    }

    public fun setOnTrackClickListener(listener: OnClickListener?) {
        binding.performerToolbarTrackButton.setOnClickListener(listener)
    }

    public fun setTitle(title: String) {
        binding.performerToolbarTitle.text = title
    }
}
