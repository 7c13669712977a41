/*
 * For each listings response it collects, emits the set of distinct non-null sections found in the
 * listings' map keys.
 */
package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.listings.ListingsResponse
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.flow.FlowCollector

internal class SectionsFlowCollector(
    private val downstream: FlowCollector<ImmutableSet<String>>,
) : FlowCollector<ListingsResponse> {
    override suspend fun emit(value: ListingsResponse) {
        // Listings with no map key or a null section are skipped, and toSet merges duplicates. So
        // listings in sections A, A and null emit {A}, and an empty listing list emits an empty
        // set.
        downstream.emit(value.listings.mapNotNull { it.mapKey?.section }.toSet().toImmutableSet())
    }
}
