/*
 * Chooses an add animation for each RecyclerView item from the time since construction, its
 * adapter position and its view type, and fades removed items out. Each animation is built through
 * the inherited buildAnimator and given the matching dispatch finish callback. The listener from
 * getResetListener puts translation and alpha back when an animation ends or is cancelled.
 */
package com.galrotro.android.ui.animation.recyclerview

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.performer.explore.MoreEventsView
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.views.EventListEventItemView

/**
 * initialCreate decides whether adds in the first two seconds are animated at all.
 */
class ExploreEventItemAnimator(private val initialCreate: Boolean = false) : BaseItemAnimator() {

    /**
     * Captured once at construction, so every time window in animateAdd is measured from this
     * moment.
     */
    private val initializationTime: Long = System.currentTimeMillis()

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        when {
            //unless this is the initial creation, skip the animation during the first two seconds after construction
            !initialCreate && (initializationTime + 2000) > System.currentTimeMillis() -> {
                dispatchAddFinished(holder)
            }
            //the first two items are not animated in
            holder.adapterPosition < 2 -> {
                dispatchAddFinished(holder)
            }
            //separate path for first four holders if it's indicated we want to animate them... fade them in, no slide
            holder.adapterPosition < 4 && holder.itemView is EventListEventItemView && (initializationTime + 1000) > System.currentTimeMillis() -> {
                buildAnimator(holder,
                        endAction = ::dispatchAddFinished,
                        customizeAnimator = {
                            it.alpha = 0f
                            alpha(1f)
                        })
            }
            else -> {
                //MoreEventsView is animated using fade in
                if (holder.itemView is MoreEventsView) {
                    buildAnimator(holder,
                            endAction = ::dispatchAddFinished,
                            customizeAnimator = {
                                it.alpha = 0f
                                alpha(1f)
                            })
                }
                //...regular animation: slide up and fade in
                else {
                    // The view starts 100 dp below its place and fully transparent, then rises and
                    // fades in over 300 ms.
                    buildAnimator(holder,
                            endAction = ::dispatchAddFinished,
                            customizeAnimator = {
                                it.translationY = 100f.dpToPx(it.context)
                                it.alpha = 0f

                                translationY(0f)
                                alpha(1f)

                                interpolator = DecelerateInterpolator()
                                duration = 300
                            })
                }
            }
        }

        return false
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        // Removal only fades the view out over 150 ms, with no slide.
        buildAnimator(holder,
            endAction = ::dispatchRemoveFinished,
            customizeAnimator = {
                alpha(0f)

                interpolator = DecelerateInterpolator()
                duration = 150
            })

        return false
    }

    override fun getResetListener(
        holder: RecyclerView.ViewHolder,
        animator: ViewPropertyAnimatorCompat,
        endAction: (RecyclerView.ViewHolder) -> Unit
    ): ViewPropertyAnimatorListener {
        return object : ViewPropertyAnimatorListenerAdapter() {
            /**
             * A cancelled animation puts the view back at rest but neither dispatches a finish nor
             * removes the animator from animations.
             */
            override fun onAnimationCancel(view: View) {
                view.translationY = 0f
                view.alpha = 1f
            }

            override fun onAnimationEnd(view: View) {
                // The finish is dispatched before the animator leaves animations. The view is then
                // reset to zero offset and full opacity so a recycled holder starts from its
                // resting state.
                endAction(holder)
                animations.remove(animator)
                view.translationY = 0f
                view.alpha = 1f
            }
        }
    }
}
