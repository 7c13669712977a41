/*
 * Focus listener that acts only when a view gains focus and ignores focus loss.
 */
package com.galrotro.android.ui.util

import android.view.View

class AnalyticsFocusChangeListener : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            throw NullPointerException()
        }
    }
}
