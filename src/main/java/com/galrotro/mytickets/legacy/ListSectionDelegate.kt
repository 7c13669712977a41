package com.galrotro.mytickets.legacy

/**
 * Holds only the transformer and declares no members.
 */
class ListSectionDelegate(
    private val transformer: MyTicketsItemSpecTransformer,
)
