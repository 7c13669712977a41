/*
 * RecyclerView subclass whose four touch entry points return false.
 */
package com.galrotro.android.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that forbids any touch interactions
 */
class NoTouchRecyclerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {
  override fun onInterceptTouchEvent(e: MotionEvent?): Boolean = false

  override fun onTouchEvent(e: MotionEvent?): Boolean = false

  override fun performClick(): Boolean = false

  /**
   * Returning false keeps events from reaching child views and tells the parent the touch was not
   * handled.
   */
  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean = false
}
