package com.galrotro.eventtickets.view.compose

import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle

/**
 * Preview-only button with a click that does nothing.
 */
fun previewButton(text: String, style: DesignSystemButtonStyle) = EventTicketsTransferSellSheetProps.Button(
    text = text,
    style = style,
    onClick = {},
)
