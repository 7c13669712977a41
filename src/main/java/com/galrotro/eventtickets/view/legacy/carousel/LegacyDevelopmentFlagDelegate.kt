package com.galrotro.eventtickets.view.legacy.carousel

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.legacyScope

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty


/**
 * Specialized implementation of [ReadOnlyProperty] that can retrieve the development flag logic from [HybridDI]
 *
 * @see [HybridDI]
 */
internal class LegacyDevelopmentFlagDelegate : ReadOnlyProperty<HybridDI<*, *>, Any?> {
    /**
     * The value is typed Any, so callers must cast it themselves. A lookup result that is not
     * LegacyDependencies throws ClassCastException.
     */
    override fun getValue(thisRef: HybridDI<*, *>, property: KProperty<*>): Any? {
        return (thisRef as HybridDI<*, TicketsCarouselFragment.LegacyDependencies>).legacyScope { isDevelopmentFlagEnabledLogic }.getValue(thisRef, property)
    }
}
