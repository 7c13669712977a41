/*
 * What the taxonomy screen renders, one case per Model state. Loaded exposes persistent
 * collections built by the view, alongside the search options.
 */
package com.galrotro.android.taxonomy.presentation

import kotlin.enums.EnumEntries
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap

sealed class TaxonomyStateProps {
    data object Loading : TaxonomyStateProps()

    data class Loaded(
        val result: PersistentList<TaxonomyScreenUi?>,
        val constantNameToIdsMap: PersistentMap<String, String>,
        val searchOptions: EnumEntries<SearchOption>,
    ) : TaxonomyStateProps()

    data class Failed(val message: String = "Taxonomy V2 load Failed") : TaxonomyStateProps()
}
