package com.galrotro.android.ui.widgets

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.google.android.material.appbar.AppBarLayout

/**
 * An [AppBarLayout] whose outline covers only its lower half, so the elevation shadow shows below
 * the bar and not around its top.
 */
open class HalfOutlineAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppBarLayout(context, attrs) {

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRect(0, view.height / 2, view.width, view.height)
            }
        }
    }
}
