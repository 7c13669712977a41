/*
 * Runs a one-off callback once a view's window has focus, and reads the status bar height from the
 * platform dimension. If the window already has focus, the callback is posted to the view.
 * Otherwise a focus listener waits for focus to be gained, removes itself, and then calls the
 * callback.
 */
package com.galrotro.android.ui.utilities

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window

object WindowUtils {
    fun observeNextWindowFocus(
        view: View,
        listener: OnInitialWindowFocusListener
    ) {
        if (view.hasWindowFocus()) {
            // Posted rather than called directly, so on this path the callback also runs after
            // observeNextWindowFocus has returned.
            view.post {
                listener.onNextWindowFocus()
            }
        } else {
            val windowFocusChangeListener = ObserveNextWindowFocusListener(view, listener)
            view.viewTreeObserver.addOnWindowFocusChangeListener(windowFocusChangeListener)

        }
    }
    
    private class ObserveNextWindowFocusListener(
        val view: View,
        val listener: OnInitialWindowFocusListener
    ) : ViewTreeObserver.OnWindowFocusChangeListener {
        override fun onWindowFocusChanged(hasFocus: Boolean) {
            // Focus losses are ignored, so the listener stays registered until the window gains
            // focus.
            if (hasFocus) {
                view.viewTreeObserver?.removeOnWindowFocusChangeListener(this)
                listener.onNextWindowFocus()
            }
        }
    }
    
    interface OnInitialWindowFocusListener {
        fun onNextWindowFocus()
    }

    /**
     * The system status bar height in px, from the platform dimension; 0 when it is not defined.
     */
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getStatusBarHeight(window: Window): Int {
        val resources = window.context.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when no such dimension exists, which yields 0 here.
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }
}
