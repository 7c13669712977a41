/*
 * Passes a triple on only while the keys of its root items still hash to the value stored with it,
 * and drops it otherwise.
 */
package com.galrotro.eventtickets.view.compose

import kotlin.Triple
import kotlin.ranges.IntRange

import com.galrotro.eventtickets.view.compose.EventTicketsScreenComposables.RootItemProps
import com.galrotro.rally.view.compose.legacyinterop.ComposeRallyItemSpec

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VisibleKeysHashFilterFlow(
    private val upstream: Flow<Triple<ImmutableList<RootItemProps>, Int, IntRange>>,
) : Flow<Triple<ImmutableList<RootItemProps>, Int, IntRange>> {
    override suspend fun collect(
        collector: FlowCollector<Triple<ImmutableList<RootItemProps>, Int, IntRange>>,
    ) {
        upstream.collect { triple ->
            val (rootItemsProps, hashedVisibleItemKeys) = triple
            // Every spec must be ComposeRallyItemSpec.Compose, or the cast throws and collection
            // stops. The keys keep list order, so the list hash depends on order as well as
            // content.
            val currentlyVisibleKeys = rootItemsProps.map { (it.spec as ComposeRallyItemSpec.Compose).key }
            // Only pass on items whose keys still match the hash taken when they became visible
            if (hashedVisibleItemKeys != currentlyVisibleKeys.hashCode()) return@collect
            // Returning from the lambda skips only the mismatched value, so later triples are
            // still checked.
            collector.emit(value = triple)
        }
    }
}
