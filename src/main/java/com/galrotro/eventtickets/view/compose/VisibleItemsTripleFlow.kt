/*
 * Turns each VisibilityTrackingProps from upstream into a triple holding the visible slice of root
 * items, the hashed visible keys and the visible index range. It emits exactly one triple per
 * upstream value, and its output type is the input VisibleKeysHashFilterFlow takes.
 */
package com.galrotro.eventtickets.view.compose

import kotlin.Triple
import kotlin.ranges.IntRange

import com.galrotro.eventtickets.view.compose.EventTicketsScreenComposables.RootItemProps
import com.galrotro.eventtickets.view.compose.EventTicketsScreenComposables.VisibilityTrackingProps

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VisibleItemsTripleFlow(
    private val upstream: Flow<VisibilityTrackingProps>,
) : Flow<Triple<ImmutableList<RootItemProps>, Int, IntRange>> {
    override suspend fun collect(
        collector: FlowCollector<Triple<ImmutableList<RootItemProps>, Int, IntRange>>,
    ) {
        upstream.collect { props ->
            val rootItemsProps = props.rootItemsProps
            val hashedVisibleItemKeys = props.hashedVisibleItemKeys
            val currentVisibleItemIndices = props.currentVisibleItemIndices
            collector.emit(
                value = Triple(
                    first = rootItemsProps.subList(
                        currentVisibleItemIndices.first,
                        currentVisibleItemIndices.last,
                    ),
                    second = hashedVisibleItemKeys,
                    third = currentVisibleItemIndices,
                ),
            )
        }
    }
}
