/*
 * Models agenda content as groups: either one sticky header row or a list of rows that do not
 * stick.
 */
package com.galrotro.performer.presentation.props

import kotlinx.collections.immutable.ImmutableList

internal sealed class AgendaGroup {
    /**
     * Only a header row can form a sticky group, and each sticky group holds exactly one.
     */
    data class Sticky(
        val row: AgendaRowProps.HeaderRow
    ) : AgendaGroup()

    data class NonSticky(
        val rows: ImmutableList<AgendaRowProps>
    ) : AgendaGroup()
}
