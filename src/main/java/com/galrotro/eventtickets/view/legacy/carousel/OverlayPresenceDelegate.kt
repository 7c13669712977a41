package com.galrotro.eventtickets.view.legacy.carousel

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import com.galrotro.android.dayofevent.ui.OverlayPresence

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty


/**
 * Specialized implementation of [ReadOnlyProperty] that can retrieve a [OverlayPresence] instance from [HybridDI]
 *
 * @see [HybridDI]
 */
internal class OverlayPresenceDelegate : ReadOnlyProperty<HybridDI<*, *>, OverlayPresence> {
    /**
     * Each read repeats the lookup through arch2Scope. A result that is not Dependencies throws
     * ClassCastException instead of returning a missing overlay presence.
     */
    override fun getValue(thisRef: HybridDI<*, *>, property: KProperty<*>): OverlayPresence {
        return (thisRef as HybridDI<TicketsCarouselFragment.Dependencies, *>).arch2Scope { overlayPresence }.getValue(thisRef, property)
    }
}
