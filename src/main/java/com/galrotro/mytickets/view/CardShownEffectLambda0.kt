/*
 * Reads the LazyListState layout and a rows state to build one of two values, chosen by classId.
 * Case 0 returns the Card specs found in rows that are at least half inside the viewport. Any
 * other classId returns a triple of the last visible index, the total item count and the current
 * rows.
 */
package com.galrotro.mytickets.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.galrotro.mytickets.legacy.MyTicketsItemSpec

class CardShownEffectLambda0(
    private val f0: LazyListState,
    private val f1: MutableState<*>,
    private val classId: Byte,
) : Function0<Any> {
    /**
     * f1 must hold a list of rows, since both branches cast its value to that type.
     */
    override fun invoke(): Any = when (classId) {
            0.toByte() -> {
                val layoutInfo = this.f0.layoutInfo
                val listItems = this.f1.value as List<MyTicketsListComposables.Row>
                val viewportStartOffset = layoutInfo.viewportStartOffset
                val viewportEndOffset = layoutInfo.viewportEndOffset
                
                layoutInfo.visibleItemsInfo
                    .map { LaidOutItem(index = it.index, offset = it.offset, size = it.size) }
                    // An item counts as visible once at least half of it lies inside the viewport
                    .filter { item ->
                        val visibleSize = minOf(item.offset + item.size, viewportEndOffset) - maxOf(item.offset, viewportStartOffset)
                        // Example with viewport 0..500, offset -30 and size 100: min(70, 500) -
                        // max(-30, 0) = 70, which is at least 50, so the item counts. Zero-size
                        // items are always excluded.
                        item.size > 0 && visibleSize >= item.size * 0.5f
                    }
                    .mapNotNull { laidItemVisible -> listItems.getOrNull(laidItemVisible.index) }
                    .flatMap { it.items }
                    .filterIsInstance<MyTicketsItemSpec.Card>()
            }
            else -> {
                // lastOrNull falls back to -1 when no item is laid out.
                Triple(
                    this.f0.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1,
                    this.f0.layoutInfo.totalItemsCount,
                    this.f1.value as List<MyTicketsListComposables.Row>?,
                )
            }
        }
}
