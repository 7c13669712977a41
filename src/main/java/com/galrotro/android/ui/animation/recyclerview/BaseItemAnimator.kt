/*
 * Extends DefaultItemAnimator so that view animators started here are tracked in animations and
 * torn down with the base animations. buildAnimator starts an animator on a holder's view, applies
 * the caller's settings, attaches the listener from getResetListener, and records the animator.
 * The listener removes the animator when it ends. endAnimation and endAnimations cancel whatever
 * is still tracked after the base cleanup.
 */
package com.galrotro.android.ui.animation.recyclerview

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemAnimator : DefaultItemAnimator() {

    final override fun endAnimation(item: RecyclerView.ViewHolder) {
        super.endAnimation(item)
        // ViewCompat.animate returns the animator tied to this view. This is the same object added
        // to animations, so it can be found and removed.
        val animation = ViewCompat.animate(item.itemView)
        animations.remove(animation)
        animation.cancel()
    }

    final override fun endAnimations() {
        super.endAnimations()
        if (animations.isNotEmpty()) {
            // Cancelling can run listeners that remove entries from animations. The list is
            // therefore cleared and a copy is iterated, so the loop never walks a list that is
            // being changed.
            val oldAnimations = ArrayList(animations)
            animations.clear()
            oldAnimations.forEach {
                it.cancel()
            }
        }
    }

    /**
     * Holds every animator started through buildAnimator or animateAdd until its end listener or
     * endAnimation(s) removes it.
     */
    val animations: ArrayList<ViewPropertyAnimatorCompat> = ArrayList()

    /**
     * Starts an animation of the holder's view: customizeAnimator sets the view's start values and
     * the animator's targets, and the listener from getResetListener reports the end.
     */
    fun buildAnimator(
        holder: RecyclerView.ViewHolder,
        endAction: (RecyclerView.ViewHolder) -> Unit,
        customizeAnimator: ViewPropertyAnimatorCompat.(View) -> Unit
    ) {
        // The customizer runs first so its values are in place before the listener is attached and
        // the animator is tracked.
        ViewCompat.animate(holder.itemView).also {
            it.customizeAnimator(holder.itemView)
            it.setListener(getResetListener(holder, it, endAction))
            animations.add(it)
        }
    }

    /**
     * Reports the end through endAction and drops the finished animator from animations.
     */
    protected open fun getResetListener(
        holder: RecyclerView.ViewHolder,
        animator: ViewPropertyAnimatorCompat,
        endAction: (RecyclerView.ViewHolder) -> Unit
    ): ViewPropertyAnimatorListener = object : ViewPropertyAnimatorListenerAdapter() {
        // Only the end is handled, so cleanup depends on onAnimationEnd being delivered.
        override fun onAnimationEnd(view: View) {
            endAction(holder)
            animations.remove(animator)
        }
    }
}
