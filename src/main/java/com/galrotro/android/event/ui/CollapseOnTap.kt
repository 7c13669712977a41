/*
 * Waits for one press and release, consumes the release, then collapses the listings sheet as an
 * omnibox title tap.
 */
package com.galrotro.android.event.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import com.galrotro.event.presentation.props.ListingsSheetAnchor
import com.galrotro.event.presentation.props.ListingsSheetAnchorTrigger

internal suspend fun AwaitPointerEventScope.collapseOnTap(
    moveToAnchor: (ListingsSheetAnchor, ListingsSheetAnchorTrigger?) -> Unit,
) {
    awaitFirstDown()
    // A cancelled gesture yields null and ends here without moving the sheet.
    val up = waitForUpOrCancellation(PointerEventPass.Main) ?: return
    up.consume()
    moveToAnchor(ListingsSheetAnchor.COLLAPSED, ListingsSheetAnchorTrigger.OMNIBOX_TITLE_TAP)
}
