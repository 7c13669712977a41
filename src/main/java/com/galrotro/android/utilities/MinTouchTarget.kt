package com.galrotro.android.utilities

import android.view.View
import com.galrotro.android.ui.view.ViewUtils

/**
 * Widens this view's touch area through its parent's TouchDelegate, once the parent is laid out.
 */
fun View.adjustMinTouchTargetIfNotSatisfied() {
    val parentView = parent as? View ?: return
    parentView.post { ViewUtils.expandTouchArea(this, parentView) }
}
