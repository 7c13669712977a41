/*
 * Start and end rectangles of a run, each with its own visibility flag.
 */
package com.galrotro.android.ui.widgets

import android.graphics.Rect

data class ReflowRun(
    val start: Rect,
    val isStartVisible: Boolean,
    val end: Rect,
    val isEndVisible: Boolean,
)
