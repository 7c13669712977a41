package com.galrotro.rally.view.compose.legacyinterop

sealed interface HostedEventTicketsItem {
    /**
     * Each implementation supplies its own value; nothing here enforces uniqueness.
     */
    val contentTypeKey: String
}
