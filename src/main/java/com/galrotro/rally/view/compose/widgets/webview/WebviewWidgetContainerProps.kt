package com.galrotro.rally.view.compose.widgets.webview

import com.galrotro.domain.common.model.content.GenericContent

/**
 * Inputs to one render of the widget.
 */
data class WebviewWidgetContainerProps(
    val widgetId: String,
    val document: String,
    val onAction: (GenericContent.Item.ItemAction.Action?) -> Unit,
    val onTrack: (WebviewWidgetBridgeMessage.Track) -> Unit,
)
