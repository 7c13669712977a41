package com.galrotro.android.ui.view

import android.view.View

/**
 * Marker interface for views that override the parent used for snack bars.
 */
interface SnackBarViewParentOverride {
    fun getSnackBarViewParent(): View
}
