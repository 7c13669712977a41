/*
 * Wraps a flow of nullable badge-group maps so that downstream sees an Option, delegating each
 * collection to SpecialOptionCollector, which emits Some for a map and None for null.
 */
package com.galrotro.android.listings.core

import arrow.core.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMappedFlow(
    private val upstream: Flow<Map<String, AreaBadgeGroup>?>,
) : Flow<Option<Map<String, AreaBadgeGroup>>> {
    override suspend fun collect(collector: FlowCollector<Option<Map<String, AreaBadgeGroup>>>) {
        upstream.collect(
            SpecialOptionCollector(
                collector,
            ),
        )
    }
}
