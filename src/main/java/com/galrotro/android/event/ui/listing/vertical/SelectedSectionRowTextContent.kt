package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class SelectedSectionRowTextContent(
    private val composables: MappedVerticalListRowComposables,
    private val sectionSelected: Boolean,
    private val rowName: String,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is unused; the captured flags with bit 0 set force
        // SelectedSectionRowText to recompose.
        composables.SelectedSectionRowText(sectionSelected, rowName, composer, updateChangedFlags(changedFlags or 1))
    }
}
