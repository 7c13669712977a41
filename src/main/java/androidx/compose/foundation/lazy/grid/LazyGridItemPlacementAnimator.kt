/*
 * Converts lazy grid item indices to line boundaries and sums line sizes along the main axis.
 * getLinesMainAxisSizesSum steps line by line through firstIndexInNextLineAfter, using measured
 * sizes for visible lines and an average for the rest. Both index helpers read line configurations
 * inside the item range and extrapolate lines of slotsPerLine indices beyond it.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset

/**
 * IntOffset spring with medium-low stiffness that settles once within the IntOffset visibility
 * threshold.
 */
internal val InterruptionSpec: SpringSpec<IntOffset> = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)

/**
 * Sums the main axis sizes of the lines between [fromIndex] and [toIndex]. Lines that are visible
 * use their measured size, all others use [averageLineMainAxisSize].
 */
private fun LazyGridSpanLayoutProvider.getLinesMainAxisSizesSum(
    fromIndex: Int,
    toIndex: Int,
    averageLineMainAxisSize: Int,
    visibleItems: ArrayList<LazyGridPositionedItem>
): Int {
    // Only lines ending at or before toIndex are counted: with three items per line, 0..5 sums two
    // lines but 0..4 sums one.
    var index = fromIndex
    var size = 0
    while (index <= toIndex) {
        val lastItemInTheLine = firstIndexInNextLineAfter(index) - 1
        if (lastItemInTheLine <= toIndex) {
            var lineSize = averageLineMainAxisSize
            // The search relies on visibleItems being sorted by index, since it stops once it
            // passes lastItemInTheLine and keeps the average if no item matches.
            if (visibleItems.isNotEmpty() &&
                lastItemInTheLine >= visibleItems.first().index &&
                lastItemInTheLine <= visibleItems.last().index
            ) {
                // search from whichever end of the visible items is closer
                if (lastItemInTheLine - visibleItems.first().index < visibleItems.last().index - lastItemInTheLine) {
                    val count = visibleItems.size
                    for (i in 0 until count) {
                        val item = visibleItems[i]
                        if (item.index == lastItemInTheLine) {
                            // The measured size is the line size plus the item's main-axis
                            // spacing.
                            lineSize = item.mainAxisSpacing + item.lineMainAxisSize
                            break
                        }
                        if (item.index > lastItemInTheLine) {
                            break
                        }
                    }
                } else {
                    for (i in visibleItems.lastIndex downTo 0) {
                        val item = visibleItems[i]
                        if (item.index == lastItemInTheLine) {
                            lineSize = item.mainAxisSpacing + item.lineMainAxisSize
                            break
                        }
                        if (item.index < lastItemInTheLine) {
                            break
                        }
                    }
                }
            }
            size += lineSize
        }
        index = lastItemInTheLine + 1
    }
    return size
}

/**
 * Past totalSize, the last line's unused slots count as filled: with 3 slots and a last line at 9
 * holding two one-slot items, the next line starts at 3 - 2 + 1 + 10 = 12, so index 17 maps to 15.
 */
internal fun LazyGridSpanLayoutProvider.firstIndexInLineContaining(index: Int) = if (index >= totalSize) {
    val lastLine = getLineConfiguration(getLineIndexOfItem(totalSize - 1).value)
    val lastIndexInLastLine = lastLine.firstItemIndex - 1 + lastLine.spans.size
    val usedSlotsInLastLine = lastLine.spans.sumOf { it.packedValue.toInt() }
    val slots = slotsPerLine
    // first index of the line following the last line, counting its unused slots
    val firstIndexOfNextLine = slots - usedSlotsInLastLine + 1 + lastIndexInLastLine
    (index - firstIndexOfNextLine) / slots * slots + firstIndexOfNextLine
} else {
    getLineConfiguration(getLineIndexOfItem(index).value).firstItemIndex
}

internal fun LazyGridSpanLayoutProvider.firstIndexInNextLineAfter(index: Int) = if (index >= totalSize) {
    firstIndexInLineContaining(index) + slotsPerLine
} else {
    with(getLineConfiguration(getLineIndexOfItem(index).value)) {
        // Inside the range, the next line starts right after this line's span entries.
        spans.size + firstItemIndex
    }
}
