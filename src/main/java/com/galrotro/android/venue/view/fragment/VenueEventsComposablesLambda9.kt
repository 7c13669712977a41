/*
 * Holds two one-argument lambdas over a captured list and callback: one fills a lazy list with
 * seating chart items, and the other reports a segmented control selection by index.
 */
package com.galrotro.android.venue.view.fragment

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.galrotro.android.design.compose.component.control.SegmentedControlItem

/**
 * Body shared by two one-argument lambdas; [classId] selects which one runs.
 */
class VenueEventsComposablesLambda9 private constructor(
    private val classId: Byte,
    private val list: List<*>,
    private val callback: Function1<Any?, *>
) : (Any?) -> Unit {

    /**
     * A callback-first argument order selects the selection branch (classId 1); a list-first order
     * selects the carousel branch (classId 0).
     */
    constructor(callback: Function1<Any?, *>, list: List<*>) : this(1, list, callback)

    constructor(list: List<*>, callback: Function1<Any?, *>) : this(0, list, callback)

    override operator fun invoke(arg: Any?) {
        when (classId.toInt()) {
            0 -> {
                // Seating chart carousel items
                val scope = arg as LazyListScope
                // Registers one entry per list element with a null key,
                // SeatingChartsCarouselItemType for the content type, and the item content wrapped
                // in a ComposableLambdaImpl.
                val size = list.size
                val itemType = SeatingChartsCarouselItemType(list)
                val itemContent = SeatingChartsCarouselItemContent(list, callback)
                val content = ComposableLambdaImpl(802480018, true, itemContent)
                (scope as LazyListIntervalContent).items(size, null, itemType, content)
            }
            else -> {
                // Segment selection: passes the selected item's value on
                callback.invoke((list[arg as Int] as SegmentedControlItem).value)
            }
        }
    }
}
