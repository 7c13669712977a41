package com.galrotro.android.ui.animation.recyclerview

import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemAnimator : DefaultItemAnimator() {

    /**
     * Also cancels the view's animator and drops it from animations, so endAnimations won't cancel
     * it again.
     */
    final override fun endAnimation(item: RecyclerView.ViewHolder) {
        super.endAnimation(item)
        val animation = ViewCompat.animate(item.itemView)
        animations.remove(animation)
        animation.cancel()
    }

    final override fun endAnimations() {
        super.endAnimations()
        if (animations.isNotEmpty()) {
            // Iterates a copy, because cancelling can fire end callbacks that remove entries from
            // animations.
            val oldAnimations = ArrayList(animations)
            animations.clear()
            oldAnimations.forEach {
                it.cancel()
            }
        }
    }

    val animations: ArrayList<ViewPropertyAnimatorCompat> = ArrayList()
}
