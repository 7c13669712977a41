package com.galrotro.android.ui.utilities

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    /**
     * Hides the soft keyboard shown for the window of [view]. A null view does nothing. With
     * [clearFocus], the view also gives up its focus.
     */
    @JvmStatic
    @JvmOverloads
    fun hideKeyboard(view: View?, clearFocus: Boolean = false) {
        if (view == null) return
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
        if (clearFocus) {
            view.clearFocus()
        }
    }

    /**
     * Shows the soft keyboard for [view], first moving focus to it unless [requestFocus] is false
     * (the caller has already done so).
     */
    @JvmStatic
    @JvmOverloads
    fun showKeyboard(view: View?, requestFocus: Boolean = true) {
        if (view == null) return
        if (requestFocus) {
            view.requestFocus()
        }
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
