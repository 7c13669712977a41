package com.galrotro.android.ui.utilities

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

/**
 * The view's top margin in px; 0 when its layout params carry no margins. Setting it needs
 * margin layout params.
 */
var View.topMargin: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    set(value) {
        updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = value }
    }
