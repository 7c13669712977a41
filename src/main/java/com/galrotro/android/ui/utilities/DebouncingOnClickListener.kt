/*
 * Click listener that passes a click on to doClick only when more than a second has passed since
 * the last click it passed on.
 */
package com.galrotro.android.ui.utilities

import android.view.View

class DebouncingOnClickListener(
    private val doClick: (View) -> Unit
) : View.OnClickListener {
    companion object {
        const val DEFAULT_INTERVAL = 1000L
    }

    private var previousClickTime: Long = 0L

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Rejected clicks leave previousClickTime unchanged, and the test is strict. Example:
        // after a click accepted at t=0, a tap at t=1000 is still dropped.
        if (currentTime - DEFAULT_INTERVAL > previousClickTime) {
            previousClickTime = currentTime
            doClick(v)
        }
    }
}
