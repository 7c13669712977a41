package com.galrotro.android.event.ui.internal

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Picks the anchor nearest to position on one side only; searchUpwards keeps anchors at or above
 * position in value. With anchors 0 and 500 at position 300 searching upwards, 500 wins at
 * distance 200.
 */
internal fun <T> closestAnchor(
    anchors: Map<T, Float>,
    position: Float,
    searchUpwards: Boolean,
): T {
    require(anchors.isNotEmpty()) { "The anchors were empty when trying to find the closest anchor" }

    var minDistance = Float.POSITIVE_INFINITY
    // If every anchor lies in the wrong direction, this first entry is returned.
    var closest = anchors.entries.first()
    val it = anchors.entries.iterator()

    // Anchors lying in the wrong direction count as infinitely far away
    while (it.hasNext()) {
        val next = it.next()
        val delta = if (searchUpwards) next.value - position else position - next.value
        val distance = if (delta < 0) Float.POSITIVE_INFINITY else delta
        if (distance < minDistance) {
            closest = next
            minDistance = distance
        }
    }

    return closest.key
}

/** A nested scroll connection that moves the [AnchoredConsumer].*/
internal fun consumeSwipeWithinBottomSheetBoundsNestedScrollConnection(
    consumer: AnchoredConsumer<*>,
): NestedScrollConnection = object : NestedScrollConnection {

    // Downward drags reach the consumer only in onPostScroll, after the child has scrolled.
    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource,
    ): Offset = if (available.y < 0 && source == NestedScrollSource.Drag) {
        // Negative vertical deltas from a drag go to the consumer first
        consumer.dispatchRawDelta(available.y).toOffset()
    } else {
        Offset.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset = if (source == NestedScrollSource.Drag) {
        // Whatever the child left over from a drag goes to the consumer
        val remainingDelta = consumer.dispatchRawDelta(available.y)
        remainingDelta.toOffset()
    } else {
        Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val bottomSheetOffset = consumer.offset
        return if (available.y < 0) {
            // The smallest offset is the highest anchor. With no anchors, negative infinity makes
            // any finite offset count as below the top.
            val maxAnchor = consumer.anchors.values.minOrNull() ?: Float.NEGATIVE_INFINITY
            if (bottomSheetOffset > maxAnchor) {
                // The sheet is not yet at its top anchor, so it takes the whole fling
                consumer.settle(available.y)
                available
            } else {
                Velocity.Zero
            }
        } else {
            Velocity.Zero
        }
    }

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity,
    ): Velocity {
        // The whole leftover velocity is reported as consumed.
        consumer.settle(available.y)
        return available
    }

    private fun Float.toOffset(): Offset = Offset(0f, this)
}
