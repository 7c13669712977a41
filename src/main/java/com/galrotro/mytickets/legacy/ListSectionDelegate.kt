package com.galrotro.mytickets.legacy

import com.galrotro.mytickets.view.MyTicketsItemSpecTransformerListener

/**
 * Holds the transformer; the footer helper reaches the list's listener through it.
 */
class ListSectionDelegate(
    private val transformer: MyTicketsItemSpecTransformer,
) {
    val listener: MyTicketsItemSpecTransformerListener
        get() = transformer.listener
}
