/*
 * Maps a list position to a key by fetching the ticket at that index and passing the index and the
 * ticket to the supplied key function. An index outside items throws.
 */
package com.galrotro.android.glowupticketscarousel.view

import com.galrotro.android.glowupticketscarousel.presentation.TicketWithMetadata

class ItemKeyLambda(
    private val key: (Int, TicketWithMetadata) -> Any,
    private val items: List<TicketWithMetadata>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val itemIndex = index
        val item = items[index]
        return key(itemIndex, item)
    }
}
