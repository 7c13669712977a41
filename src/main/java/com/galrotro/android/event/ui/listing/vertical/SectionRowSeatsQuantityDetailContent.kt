/*
 * Captures the section-selected and mapped flags and the section, row, seats and quantity texts,
 * and renders composables.SectionRowSeatsQuantityDetail from them.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composable

internal class SectionRowSeatsQuantityDetailContent(
    private val composables: MappedVerticalListRowComposables,
    private val sectionSelected: Boolean,
    private val isMapped: Boolean,
    private val sectionName: String,
    private val rowName: String,
    private val seatsText: String,
    private val quantityText: String
) {
    @Composable
    operator fun invoke() {
        // The four Strings are passed by position, so each label lands in the right place only if
        // their order matches the callee's parameters.
        composables.SectionRowSeatsQuantityDetail(
            sectionSelected,
            isMapped,
            sectionName,
            rowName,
            seatsText,
            quantityText
        )
    }
}
