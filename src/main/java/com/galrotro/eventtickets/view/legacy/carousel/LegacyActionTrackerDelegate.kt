package com.galrotro.eventtickets.view.legacy.carousel

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.legacyScope
import com.galrotro.java.tracker.ActionTracker

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty


/**
 * Specialized implementation of [ReadOnlyProperty] that can retrieve a [ActionTracker] instance from [HybridDI]
 *
 * @see [HybridDI]
 */
internal class LegacyActionTrackerDelegate : ReadOnlyProperty<HybridDI<*, *>, ActionTracker> {
    /**
     * The tracker comes from LegacyDependencies through legacyScope on each read. Any other result type
     * throws ClassCastException at the property access.
     */
    override fun getValue(thisRef: HybridDI<*, *>, property: KProperty<*>): ActionTracker {
        return (thisRef as HybridDI<*, TicketsCarouselFragment.LegacyDependencies>).legacyScope { actionTracker }.getValue(thisRef, property)
    }
}
