/*
 * Wraps a callback in a global-layout listener that unregisters itself on its first layout pass
 * and then calls onFirstGlobalLayout.
 */
package com.galrotro.android.ui.utilities

import android.view.View
import android.view.ViewTreeObserver

@Deprecated("")
class OnGlobalLayoutHelper {
    private class DoOnceListener(
        val contextView: View,
        val callback: OnGlobalLayout
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed before the callback runs, so a layout pass triggered by the callback cannot
            // call it again.
            contextView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            callback.onFirstGlobalLayout()
        }
    }

    interface OnGlobalLayout {
        fun onFirstGlobalLayout()
    }
}
