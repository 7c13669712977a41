/*
 * Replaces the child at an index with another view at that same index.
 */
@file:JvmName("ViewGroupUtilsKt")

package com.galrotro.android.ui.utilities

import android.view.View
import android.view.ViewGroup

fun ViewGroup.replaceChildAt(index: Int, view: View) {
    removeViewAt(index)
    addView(view, index)
}
