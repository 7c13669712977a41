/*
 * Holds the sheet's inputs: three nullable action buttons, each bundling label text, design-system
 * style and click callback, plus a cancel-pending flag.
 */
package com.galrotro.eventtickets.view.compose

import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle

data class EventTicketsTransferSellSheetProps(
    val cancel: Button?,
    val edit: Button?,
    val list: Button?,
    val isCancelPending: Boolean,
) {
    data class Button(
        val text: String,
        val style: DesignSystemButtonStyle,
        val onClick: () -> Unit,
    )
}
