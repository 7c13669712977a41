package com.galrotro.android.ui.view

import android.view.View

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
}
