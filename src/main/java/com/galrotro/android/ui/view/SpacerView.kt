/*
 * A view that measures to zero width and zero height whatever the parent offers, so it takes no
 * space in a layout.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.view.View

public class SpacerView(context: Context) : View(context, null) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(0, 0)
    }
}
