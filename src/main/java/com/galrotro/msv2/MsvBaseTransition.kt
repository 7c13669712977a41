/*
 * Fades a view's alpha between the values captured before and after a scene change. Both capture
 * methods store the alpha under one key, and createAnimator reads it back to build an
 * ObjectAnimator, which it keeps as a view tag so a later run can cancel it. For each animated
 * view, a listener on the transition makes the view VISIBLE at the start and INVISIBLE after a
 * fade to 0, and it calls the matching callback.
 */
package com.galrotro.msv2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionValues
import com.galrotro.android.R

open class MsvBaseTransition : Transition() {
    companion object {
        /**
         * The key is prefixed with the package name so it stays apart from other keys in the
         * shared values map.
         */
        val KEY_ALPHA = "${Companion::class.java.`package`!!.name}:${Companion::class.java.simpleName}:alpha"
    }

    var onAfterHidden: ((View) -> Unit)? = null

    var onBeforeShown: ((View) -> Unit)? = null

    override fun captureEndValues(transitionValues: TransitionValues) {
        transitionValues.values[KEY_ALPHA] = transitionValues.view.alpha
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        transitionValues.values[KEY_ALPHA] = transitionValues.view.alpha
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        // Without end values there is no view state to animate toward, so no animator is created.
        endValues ?: return null

        val view = endValues.view
        // A missing start alpha counts as 0, so a new view with end alpha 1 fades in from 0.
        val startAlpha = (startValues?.values?.get(KEY_ALPHA) as Float?) ?: 0f
        val endAlpha = (endValues.values[KEY_ALPHA] as Float?) ?: 0f

        // Skip the animation when the view isn't a child of the scene root or the alpha doesn't change.
        if (view.parent != sceneRoot || startAlpha == endAlpha) {
            view.alpha = endAlpha
            return null
        } else {
            // Cancel any animation still attached to this view.
            val existingAnimation = view.getTag(R.id.msv2_tag_animation) as Animator?
            existingAnimation?.cancel()

            // Start from the captured alpha.
            view.alpha = startAlpha
            // Given only an end value, the animator starts from the alpha just set; auto-cancel
            // stops other ObjectAnimators on this view's alpha.
            val alphaAnimation = ObjectAnimator.ofFloat(view, "alpha", endAlpha).apply {
                setAutoCancel(true)
            }
            view.setTag(R.id.msv2_tag_animation, alphaAnimation)
            // The listener goes on the transition, not the animator, and removes itself on end or
            // cancel, so it acts once per view animated.
            addListener(object : TransitionListenerAdapter() {
                override fun onTransitionCancel(transition: Transition) {
                    transition.removeListener(this)
                    // Leave the view at the end alpha when the transition is cancelled.
                    view.alpha = endAlpha
                }

                override fun onTransitionEnd(transition: Transition) {
                    transition.removeListener(this)
                    // The comparison is exact: a fade to 0.5 neither hides the view nor calls
                    // onAfterHidden.
                    if (endAlpha == 0f) {
                        view.visibility = View.INVISIBLE
                        onAfterHidden?.invoke(view)
                    }
                }

                override fun onTransitionStart(transition: Transition) {
                    view.visibility = View.VISIBLE
                    if (endAlpha == 1f) {
                        onBeforeShown?.invoke(view)
                    }
                }
            })
            return alphaAnimation
        }
    }
}
