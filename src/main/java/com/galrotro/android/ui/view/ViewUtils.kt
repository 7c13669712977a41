package com.galrotro.android.ui.view

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import com.galrotro.android.ui.utilities.dpToPx

object ViewUtils {

    /**
     * A null argument keeps that side's current padding. Only the non-null sides change.
     */
    @JvmStatic
    fun updatePadding(
        view: View,
        left: Int? = null,
        top: Int? = null,
        right: Int? = null,
        bottom: Int? = null
    ) {
        view.setPadding(
                left ?: view.paddingLeft,
                top ?: view.paddingTop,
                right ?: view.paddingRight,
                bottom ?: view.paddingBottom
        )
    }

    /**
     * Lets [parent] pass touches near [view] on to it: the view's hit rect grown by 10dp on every
     * side becomes the parent's touch delegate, replacing any it had. Run after layout.
     */
    @JvmStatic
    fun expandTouchArea(view: View, parent: View) {
        val extraSpace = 10.dpToPx(view.context)
        val touchable = Rect().apply {
            view.getHitRect(this)
            top -= extraSpace
            left -= extraSpace
            bottom += extraSpace
            right += extraSpace
        }
        parent.touchDelegate = TouchDelegate(touchable, view)
    }
}
