/*
 * Reports whether an event's raw screen position falls inside a view's on-screen bounds widened by
 * offset pixels on each side; a null view or event, or a zero-sized view, never matches.
 */
@file:JvmName("MapWidgetHoverViewKt")

package com.galrotro.android.dayofevent.widgets.directions.view

import android.view.MotionEvent
import android.view.View

fun touchWithinBounds(
    offset: Int,
    eventPoint: MotionEvent?,
    view: View?
): Boolean {
    if (view == null) {
        return false
    }

    if (eventPoint == null || view.width == 0 || view.height == 0) {
        return false
    }

    val locationInWindow = IntArray(2)
    view.getLocationOnScreen(
        locationInWindow
    )

    // Example: a 50x40 view at (100,200) with offset 4 accepts x 96..154 and y 196..244 inclusive.
    val right = locationInWindow[0] + view.width + offset
    val bottom = locationInWindow[1] + view.height + offset

    val left = locationInWindow[0] - offset
    val top = locationInWindow[1] - offset

    return eventPoint.rawX in left.toFloat()..right.toFloat() &&
        eventPoint.rawY in top.toFloat()..bottom.toFloat()
}
