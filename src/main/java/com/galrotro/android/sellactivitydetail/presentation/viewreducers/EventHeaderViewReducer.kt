/*
 * Groups header work under one injectable type whose only dependency, the event image reducer, is
 * exposed as a property.
 */
package com.galrotro.android.sellactivitydetail.presentation.viewreducers

import com.galrotro.android.sellactivitylist.presentation.viewreducers.EventImageViewReducer
import dev.zacsweers.metro.Inject

internal interface EventHeaderViewReducer {
    @Inject
    class Impl(
        val eventImageViewReducer: EventImageViewReducer,
    ) : EventHeaderViewReducer
}
