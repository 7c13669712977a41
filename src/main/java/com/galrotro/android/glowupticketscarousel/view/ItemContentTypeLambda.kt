package com.galrotro.android.glowupticketscarousel.view

import com.galrotro.android.glowupticketscarousel.presentation.TicketWithMetadata

/**
 * Every item reports a null content type.
 */
class ItemContentTypeLambda(
    private val items: List<TicketWithMetadata>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The content type is always null; the lookup only bounds-checks the index.
        items[index]
        return null
    }
}
