/*
 * Holds a ComposeListingFilters instance with a section title and its items, so that FilterSection
 * can later be called as a composable with no arguments.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable

import kotlinx.collections.immutable.ImmutableList

class FilterSectionLambda(
    val filters: ComposeListingFilters,
    val title: String,
    val items: ImmutableList<ComposeListingFilters.Props.FilterItem>,
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        filters.FilterSection(title, items)
    }
}
