/*
 * Suspends the calling coroutine while this sheet state animates hidden.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hidePermanentDeclineSheet(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
