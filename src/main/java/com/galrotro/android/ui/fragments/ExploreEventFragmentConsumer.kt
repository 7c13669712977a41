/*
 * Applies a Boolean emission to an ExploreEventFragment as an RxJava 2 Consumer, with the branch
 * chosen by the id given at construction.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.android.ui.drawable.TrackingHeartDrawable
import com.galrotro.android.ui.views.brand.HeaderView
import com.galrotro.android.ui.views.brand.SlantHeaderView

import io.reactivex.functions.Consumer

internal class ExploreEventFragmentConsumer(
    private val id: Int,
    private val captured: Any
) : Consumer<Any> {
    override fun accept(o: Any?) {
        when (id) {
            0 -> {
                val b = o as Boolean
                val fragment = captured as ExploreEventFragment
                // The drawable is read before tracked is set and may be null, so each use of it is
                // null-safe.
                val trackDrawable: TrackingHeartDrawable? = fragment.trackDrawable
                fragment.tracked = b
                trackDrawable?.isTracked = b
                val toolbarHeader: HeaderView? = fragment.toolbarHeader
                // The drawable's progress is synced to the header's progress, and the header's
                // updateProgress runs, only when the header exists. The cast assumes the header is
                // a SlantHeaderView.
                if (toolbarHeader != null) {
                    trackDrawable?.progress = toolbarHeader.progress
                    (toolbarHeader as SlantHeaderView).updateProgress()
                }
            }
            1 -> {
                // The value is checked but not used
                o as Boolean
                captured as ExploreEventFragment
            }
            else -> throw NullPointerException()
        }
    }
}
