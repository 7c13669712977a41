/*
 * Builds the window enter and return transitions for the event screen and picks one of them when
 * the screen opens. At construction the class reads flags and tracking-heart state from the
 * activity's intent and builds three holders: a shared-element variant, a full-window slide, and a
 * landscape slide. Each holder pairs an enter set with a return set made of slide-and-fade pieces
 * and a drawable swap on image_action_one. syncTransitions then uses orientation and two app bar
 * offsets to choose one holder and applies it to the window.
 */
package com.galrotro.android.ui.animation.screens

import android.app.Activity
import android.content.res.Configuration
import android.transition.Transition
import android.transition.TransitionSet

import androidx.lifecycle.LifecycleObserver

import com.google.android.material.appbar.AppBarLayout
import com.galrotro.android.R
import com.galrotro.android.ui.activities.GAEventActivity
import com.galrotro.android.ui.animation.transitions.DrawableChange
import com.galrotro.android.ui.animation.transitions.GhostViewOverlay
import com.galrotro.android.ui.animation.transitions.SlideAndFade
import com.galrotro.android.ui.animation.transitions.TransitionFramework
import com.galrotro.android.ui.animation.transitions.TransitionSetFramework
import com.galrotro.android.ui.animation.transitions.WindowTransitionHolder
import com.galrotro.android.ui.drawable.TrackingHeartDrawable
import com.galrotro.android.ui.setTransitionGroupCompat

/**
 * Every holder is built eagerly while the object is constructed, so the intent extras must already
 * be present on the activity passed here.
 */
class ExploreEventOrPerformerToGAEventTransition(val activity: Activity) : TransitionSet(), LifecycleObserver {

    /**
     * Declared before the holders because their run blocks read it during initialization; moving
     * it below them would make them read false. An absent extra also gives false, which drops the
     * header fade from the shared-element and landscape holders.
     */
    val fadeInHeader: Boolean =
        activity.intent.getBooleanExtra("com.galrotro.android.extraKeys.Transition.FADE_IN_HEADER", false)
    /**
     * Only getFadeHeaderTransition reads this flag, so it too must be initialized before the
     * holders that call that method.
     */
    val fadeInHeaderImage: Boolean =
        activity.intent.getBooleanExtra(
            "com.galrotro.android.extraKeys.Transition.FADE_IN_HEADER_IMAGE",
            false
        )

    /**
     * Listings rise and fade in, the header can fade in afterwards, and the heart icon becomes the
     * info icon; the return set plays these steps in reverse.
     */
    val sharedElementTransition = run {
        val firstEnter = TransitionSetFramework(duration = 300)
        // The listings start 25% of their height lower at alpha 0 and settle in place, with 350 ms
        // overriding the set's 300.
        firstEnter.addToSet(
            SlideAndFade(
                fromTranslateTopPercent = 0.25f,
                toTranslateTopPercent = 0f,
                fromAlpha = 0f,
                toAlpha = 1f
            ).forFramework().addTarget("listings"),
            duration = 350
        )
        if (fadeInHeader) {
            // Starting at 600 ms and running for 150 ms, the header fade ends at 750 ms, after the
            // listings finish at 350 ms.
            firstEnter.addToSet(getFadeHeaderTransition(0f, 1f), duration = 150, delay = 600)
        }
        // The starting heart drawable is rebuilt from three intent extras. The type extra indexes
        // Type.values() directly, so it must be a valid ordinal, and a missing extra selects the
        // first type. The swap to ic_menu_info begins at 700 ms.
        firstEnter.addToSet(
            TransitionFramework(
                drawableTransition = DrawableChange(
                    fromDrawable = TrackingHeartDrawable(
                        context = activity,
                        type = TrackingHeartDrawable.Type.values()[activity.intent.getIntExtra(
                            "com.galrotro.android.extraKeys.Transition.TRACKING_HEART_TYPE",
                            0
                        )],
                        tracked = activity.intent.getBooleanExtra(
                            "com.galrotro.android.extraKeys.Transition.TRACKING_HEART_TRACKED",
                            false
                        ),
                        progress = activity.intent.getFloatExtra(
                            "com.galrotro.android.extraKeys.Transition.TRACKING_HEART_PROGRESS",
                            0f
                        )
                    ),
                    toDrawable = activity.getDrawable(R.drawable.ic_menu_info)
                )
            ).addTarget(R.id.image_action_one),
            delay = 700
        )

        // Return mirrors the enter set, and here the header fade uses the set's own timing with no
        // delay.
        val secondReturn = TransitionSetFramework(duration = 300)
        if (fadeInHeader) {
            secondReturn.addToSet(getFadeHeaderTransition(1f, 0f))
        }
        // Turns the info icon back into the heart built from the same extras.
        // resetDrawableHolderOnEndTransition is set to false only on this return path.
        secondReturn.addToSet(
            transition = TransitionFramework(
                drawableTransition = DrawableChange(
                    fromDrawable = activity.getDrawable(R.drawable.ic_menu_info),
                    toDrawable = TrackingHeartDrawable(
                        context = activity,
                        type = TrackingHeartDrawable.Type.values()[activity.intent.getIntExtra(
                            "com.galrotro.android.extraKeys.Transition.TRACKING_HEART_TYPE",
                            0
                        )],
                        tracked = activity.intent.getBooleanExtra(
                            "com.galrotro.android.extraKeys.Transition.TRACKING_HEART_TRACKED",
                            false
                        ),
                        progress = activity.intent.getFloatExtra(
                            "com.galrotro.android.extraKeys.Transition.TRACKING_HEART_PROGRESS",
                            0f
                        )
                    ),
                    resetDrawableHolderOnEndTransition = false
                )
            ).addTarget(R.id.image_action_one),
            delay = 700
        )
        // Only the alpha values are given, so the listings fade out without the upward offset they
        // entered with.
        secondReturn.addToSet(
            SlideAndFade(
                fromAlpha = 1f,
                toAlpha = 0f
            ).forFramework().addTarget("listings")
        )

        // A triggerHolderStartOnEnterDelay of 700 matches the 700 ms delay of the drawable swap in
        // the enter set.
        WindowTransitionHolder(
            null,
            null,
            enterTransition = firstEnter,
            returnTransition = secondReturn,
            triggerHolderStartOnEnterDelay = 700
        )
    }

    /**
     * Neither set has addTarget, unlike the other holders. The screen enters from one full width
     * to the right, drawn with the GHOST overlay mode.
     */
    val slideTransition = run {
        val firstEnter = TransitionSetFramework(duration = 300)
        firstEnter.addToSet(
            SlideAndFade(
                fromTranslateLeftPercent = 1f,
                toTranslateLeftPercent = 0f,
                overlayMode = GhostViewOverlay.OverlayMode.GHOST
            ).forFramework()
        )

        // The exit reverses the slide, 0 to 1 width, but uses FRAMEWORK_VISIBILITY instead of
        // GHOST.
        val secondReturn = TransitionSetFramework(duration = 300)
        secondReturn.addToSet(
            SlideAndFade(
                fromTranslateLeftPercent = 0f,
                toTranslateLeftPercent = 1f,
                overlayMode = GhostViewOverlay.OverlayMode.FRAMEWORK_VISIBILITY
            ).forFramework()
        )

        WindowTransitionHolder(
            enterTransition = firstEnter,
            returnTransition = secondReturn,
            triggerHolderStartOnEnterDelay = 700
        )
    }

    /**
     * Same steps as the shared-element holder, except that the listings slide in from the right
     * instead of rising from below.
     */
    val slideLandscapeTransition = run {
        val firstEnter = TransitionSetFramework(duration = 300)
        firstEnter.addToSet(
            SlideAndFade(
                fromTranslateLeftPercent = 1f,
                toTranslateLeftPercent = 0f
            ).forFramework().addTarget("listings")
        )

        if (fadeInHeader) {
            firstEnter.addToSet(getFadeHeaderTransition(0f, 1f), duration = 150, delay = 600)
        }

        firstEnter.addToSet(
            transition = TransitionFramework(
                drawableTransition = DrawableChange(
                    fromDrawable = TrackingHeartDrawable(
                        context = activity,
                        type = TrackingHeartDrawable.Type.values()[activity.intent.getIntExtra(
                            "com.galrotro.android.extraKeys.Transition.TRACKING_HEART_TYPE",
                            0
                        )],
                        tracked = activity.intent.getBooleanExtra(
                            "com.galrotro.android.extraKeys.Transition.TRACKING_HEART_TRACKED",
                            false
                        ),
                        progress = activity.intent.getFloatExtra(
                            "com.galrotro.android.extraKeys.Transition.TRACKING_HEART_PROGRESS",
                            0f
                        )
                    ),
                    toDrawable = activity.getDrawable(R.drawable.ic_menu_info)
                )
            ).addTarget(R.id.image_action_one),
            delay = 700
        )

        // In this return set the listings slide out before the optional header fade is added, the
        // reverse of the shared-element return.
        val secondReturn = TransitionSetFramework(duration = 300)
        secondReturn.addToSet(
            SlideAndFade(
                fromTranslateLeftPercent = 0f,
                toTranslateLeftPercent = 1f
            ).forFramework().addTarget("listings")
        )

        if (fadeInHeader) {
            secondReturn.addToSet(getFadeHeaderTransition(1f, 0f))
        }

        secondReturn.addToSet(
            TransitionFramework(
                drawableTransition = DrawableChange(
                    fromDrawable = activity.getDrawable(R.drawable.ic_menu_info),
                    toDrawable = TrackingHeartDrawable(
                        context = activity,
                        type = TrackingHeartDrawable.Type.values()[activity.intent.getIntExtra(
                            "com.galrotro.android.extraKeys.Transition.TRACKING_HEART_TYPE",
                            0
                        )],
                        tracked = activity.intent.getBooleanExtra(
                            "com.galrotro.android.extraKeys.Transition.TRACKING_HEART_TRACKED",
                            false
                        ),
                        progress = activity.intent.getFloatExtra(
                            "com.galrotro.android.extraKeys.Transition.TRACKING_HEART_PROGRESS",
                            0f
                        )
                    ),
                    resetDrawableHolderOnEndTransition = false
                )
            ).addTarget(R.id.image_action_one),
            delay = 700
        )

        WindowTransitionHolder(
            enterTransition = firstEnter,
            returnTransition = secondReturn,
            triggerHolderStartOnEnterDelay = 700
        )
    }

    /**
     * Builds an alpha-only fade that excludes the navigation and action icons, their backgrounds,
     * the slant, the listings and the system navigation bar background. What remains is the header
     * area itself.
     */
    fun getFadeHeaderTransition(fadeFrom: Float, fadeTo: Float): Transition =
        SlideAndFade(
            fromAlpha = fadeFrom,
            toAlpha = fadeTo
        ).forFramework()
            .excludeTarget(R.id.image_navigation, true)
            .excludeTarget(R.id.view_icon_background_navigation, true)
            .excludeTarget(R.id.image_action_one, true)
            .excludeTarget(R.id.view_icon_background_one, true)
            .excludeTarget(R.id.view_slant, true)
            .excludeTarget("listings", true)
            .excludeTarget(android.R.id.navigationBarBackground, true).apply {
                // With fadeInHeaderImage false, the header image is also excluded and takes no
                // part in the fade.
                if (!fadeInHeaderImage) {
                    excludeTarget(R.id.image_header, true)
                }
            }

    /**
     * The activity parameter shadows the constructor property, so views and the window come from
     * this argument, while the holders were built from the constructor activity's intent.
     */
    fun syncTransitions(
        activity: GAEventActivity,
        previousScreenAppBarOffset: Int,
        currentAppBarOffset: Int
    ) {
        // This runs first so every branch except the shared-element one leaves the app bar flag at
        // true.
        activity.findViewById<AppBarLayout>(R.id.app_bar_layout)
            ?.setTransitionGroupCompat(true)

        // Landscape always slides; otherwise the shared element transition is only used while the app bar is expanded
        val targetHolder =
            when {
                // A null resources or configuration does not count as landscape, so the offset
                // checks decide instead.
                activity.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE -> slideLandscapeTransition
                // For example, a previous offset of -50 means the earlier screen's app bar was
                // collapsed, so the screen slides in.
                previousScreenAppBarOffset < -2 -> slideTransition
                // For example, previous 0 and current 0 reach this branch, while previous 0 and
                // current -10 fall through to the slide.
                currentAppBarOffset > -2 -> {
                    // Only this branch resets the group flag to false, overriding the true set
                    // above.
                    activity.findViewById<AppBarLayout>(R.id.app_bar_layout)
                        ?.setTransitionGroupCompat(false)
                    sharedElementTransition
                }
                else -> slideTransition
            }

        // The chosen holder is applied to the window of the activity passed to this method.
        targetHolder.applyTo(activity.window)
    }
}
