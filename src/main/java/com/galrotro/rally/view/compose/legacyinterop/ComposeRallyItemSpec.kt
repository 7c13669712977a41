/*
 * Pairs each event tickets row's props with a string key.
 */
package com.galrotro.rally.view.compose.legacyinterop

sealed interface ComposeRallyItemSpec {
    data class Compose(
        val key: String,
        val data: ComposeEventTicketsItemProps,
    ) : ComposeRallyItemSpec
}
