/*
 * Hides the search field's keyboard on every touch the results list sees. It returns false so the
 * list still handles scrolling and taps itself.
 */
package com.galrotro.android.ui.fragments

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.utilities.KeyboardUtils

class SearchTouchInterceptor(private val fragment: SearchFragment) : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        KeyboardUtils.hideKeyboard(fragment._binding!!.editSearch, true)
        return false
    }
}
