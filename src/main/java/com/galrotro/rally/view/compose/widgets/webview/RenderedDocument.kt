package com.galrotro.rally.view.compose.widgets.webview

/**
 * Everything needed to display one render: the finished document to load and the tokens baked
 * into it.
 */
internal data class RenderedDocument(
    val document: String,
    val tokens: WebviewWidgetDesignTokens,
)
