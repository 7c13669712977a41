/*
 * Calls onFirstGlobalLayout on the next global layout of contextView's tree, then stops listening.
 */
package com.galrotro.android.ui.utilities

import android.view.View
import android.view.ViewTreeObserver

class OnGlobalLayoutHelperDoOnce1(
    val contextView: View,
    val callback: OnGlobalLayoutHelper.OnGlobalLayout
) : ViewTreeObserver.OnGlobalLayoutListener {
    public final override fun onGlobalLayout() {
        // Unregistering before the callback keeps later layouts from calling it again.
        contextView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        callback.onFirstGlobalLayout()
    }
}
