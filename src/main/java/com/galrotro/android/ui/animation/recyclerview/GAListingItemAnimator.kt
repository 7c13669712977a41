/*
 * Item animator for listings. It adds a zero-duration add animation whose end listener reports the
 * add and puts the view back at full scale and opacity. It also lets nested linear-layout holders
 * be reused on change. Animators are tracked in the inherited list, so endAnimation(s) can cancel
 * them.
 */
package com.galrotro.android.ui.animation.recyclerview

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.adapters.NestedLinearScrollViewAdapterWrapper

class GAListingItemAnimator : BaseItemAnimator() {

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // Targets scale 0.3 and alpha 0 with duration 0. The end arrives on the next frame, and
        // the listener then resets scale and alpha to 1. So an added item ends visible at 1/1/1,
        // and dispatchAddFinished has already been reported.
        ViewCompat.animate(holder.itemView)
            .setStartDelay(0L)
            .scaleX(0.3f)
            .scaleY(0.3f)
            .alpha(0f)
            .setDuration(0L)
            .also {
                it.setListener(
                    getResetListener(
                        holder = holder,
                        animator = it,
                        endAction = ::dispatchAddFinished
                    )
                )
                animations.add(it)
            }

        // Returning false tells RecyclerView that no runPendingAnimations call is needed, because
        // this animator starts on its own.
        return false
    }

    override fun canReuseUpdatedViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ): Boolean {
        // Nested linear-layout holders are always reused for change animations, whatever the
        // payloads. All others follow DefaultItemAnimator's payload rule.
        return (viewHolder is NestedLinearScrollViewAdapterWrapper.AdapterLinearLayoutViewHolder) || super.canReuseUpdatedViewHolder(
            viewHolder,
            payloads
        )
    }

    /**
     * Called when listings were added
     */
    override fun getResetListener(
        holder: RecyclerView.ViewHolder,
        animator: ViewPropertyAnimatorCompat,
        endAction: (RecyclerView.ViewHolder) -> Unit
    ): ViewPropertyAnimatorListenerAdapter = object : ViewPropertyAnimatorListenerAdapter() {

        // The add is reported before tracking is dropped and the view is restored.
        override fun onAnimationEnd(view: View) {
            endAction(holder)
            animations.remove(animator)
            // Restore full opacity and scale on the item view
            view.alpha = 1f
            view.scaleX = 1f
            view.scaleY = 1f
        }

        override fun onAnimationCancel(view: View) {
            // Only opacity is restored here. Scale returns to 1 only if onAnimationEnd also runs.
            view.alpha = 1f
        }
    }

    companion object

}
