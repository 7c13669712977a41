package com.galrotro.android.ui.activities

import android.view.View

/**
 * [Runnable] that hides the banner card (classId 0) or shows it (any other classId).
 */
internal class MapboxEventActivityBannerRunnable(private val listener: MapboxEventActivityListener, private val classId: Int) : Runnable {

    override fun run() {
        when (classId) {
            0 -> listener.activity.bannerCardView.visibility = View.GONE
            else -> {
                if (listener.activity.bannerCardView.visibility != View.VISIBLE) {
                    // Alpha is zeroed only when the card was hidden, so a card already showing is
                    // not reset.
                    listener.activity.bannerCardView.alpha = 0f
                }

                listener.activity.bannerCardView.visibility = View.VISIBLE
            }
        }
    }
}
