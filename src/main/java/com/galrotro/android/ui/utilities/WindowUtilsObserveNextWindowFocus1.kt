/*
 * Calls onNextWindowFocus once, when the view's window next gains focus, and unregisters itself
 * first.
 */
package com.galrotro.android.ui.utilities

import android.view.View
import android.view.ViewTreeObserver
import com.galrotro.android.ui.utilities.WindowUtils.OnInitialWindowFocusListener

class WindowUtilsObserveNextWindowFocus1(
    val view: View,
    val listener: OnInitialWindowFocusListener
) : ViewTreeObserver.OnWindowFocusChangeListener {
    public final override fun onWindowFocusChanged(hasFocus: Boolean) {
        // A focus loss, with hasFocus false, leaves the listener registered, so a later gain still
        // fires it.
        if (hasFocus) {
            val viewTreeObserver = view.viewTreeObserver
            viewTreeObserver?.removeOnWindowFocusChangeListener(this)
            listener.onNextWindowFocus()
        }
    }
}
