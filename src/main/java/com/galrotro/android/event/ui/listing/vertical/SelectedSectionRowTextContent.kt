/*
 * Stores the section-selected flag and row name, and renders composables.SelectedSectionRowText
 * with them when invoked inside a composition.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composable

internal class SelectedSectionRowTextContent(
    private val composables: MappedVerticalListRowComposables,
    private val sectionSelected: Boolean,
    private val rowName: String
) {
    @Composable
    operator fun invoke() {
        composables.SelectedSectionRowText(sectionSelected, rowName)
    }
}
