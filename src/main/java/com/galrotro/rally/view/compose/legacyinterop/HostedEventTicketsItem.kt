/*
 * Requires each implementation to expose a string content type key.
 */
package com.galrotro.rally.view.compose.legacyinterop

interface HostedEventTicketsItem {
    val contentTypeKey: String
}
