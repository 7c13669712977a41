/*
 * Switches the status bar to the light style for the results view, but only while the bottom sheet
 * is not visible.
 */
package com.galrotro.android.bulkticketsale.view

import android.content.Context
import android.view.View

import androidx.compose.material.ModalBottomSheetState

import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.design.compose.component.scaffold.setStatusBarAppearance

internal suspend fun updateResultsStatusBar(
    bottomSheetState: ModalBottomSheetState,
    resultsView: View,
    resultsContext: Context,
) {
    // While the sheet is still visible, nothing is changed and the current appearance stays.
    if (!bottomSheetState.isVisible) {
        setStatusBarAppearance(
            SystemBarsStyle.LIGHT,
            resultsView,
            resultsContext,
        )
    }
}
