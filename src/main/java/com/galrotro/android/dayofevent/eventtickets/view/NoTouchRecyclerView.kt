/*
 * A RecyclerView whose touch, intercept, dispatch and click hooks all return false without calling
 * super, so neither the list nor its item views react to touches.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoTouchRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // do nothing
        return false
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // do nothing
        return false
    }

    /**
     * Because super is skipped, events never reach item views or onTouchEvent, and returning false
     * tells the parent this view did not handle them.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // do nothing
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun performClick(): Boolean {
        // do nothing
        return false
    }
}
