/*
 * Converts each nullable map into an Arrow Option and forwards it, one emission per upstream
 * value.
 */
package com.galrotro.android.listings.core

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import kotlinx.coroutines.flow.FlowCollector

class SpecialOptionCollector(
    private val collector: FlowCollector<Option<Map<String, AreaBadgeGroup>>>,
) : FlowCollector<Map<String, AreaBadgeGroup>?> {
    override suspend fun emit(value: Map<String, AreaBadgeGroup>?) {
        // An empty map is non-null, so it becomes Some of an empty map, not None.
        val option = if (value != null) {
            Some(value)
        } else {
            None
        }
        collector.emit(option)
    }
}
