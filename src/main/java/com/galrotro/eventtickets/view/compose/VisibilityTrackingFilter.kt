/*
 * Passes a value downstream only when its root item count matches the list state's item count and
 * is above zero.
 */
package com.galrotro.eventtickets.view.compose

import kotlinx.coroutines.flow.FlowCollector

internal class VisibilityTrackingFilter<T>(
    private val thisUnsafeFlow: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value is cast to VisibilityTrackingProps, so a value of any other type throws
        // ClassCastException.
        val props = value as EventTicketsScreenComposables.VisibilityTrackingProps
        val rootItems = props.rootItemsProps
        val listStateItemsCount = props.listStateItemsCount
        val shouldEmit =
            rootItems.size == listStateItemsCount && rootItems.size > 0
        if (shouldEmit) {
            thisUnsafeFlow.emit(value)
        }
    }
}
