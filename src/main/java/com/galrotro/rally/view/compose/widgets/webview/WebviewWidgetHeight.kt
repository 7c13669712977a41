package com.galrotro.rally.view.compose.widgets.webview

import androidx.compose.ui.unit.Dp

/**
 * Height state of a webview widget frame.
 */
internal sealed interface WebviewWidgetHeight {
    /**
     * The widget takes no space.
     */
    data object Collapsed : WebviewWidgetHeight

    /**
     * A finished document has reported a height.
     */
    data class Measured(
        val height: Dp,
    ) : WebviewWidgetHeight

    /**
     * No document has reported a height yet.
     */
    data object Unmeasured : WebviewWidgetHeight
}
