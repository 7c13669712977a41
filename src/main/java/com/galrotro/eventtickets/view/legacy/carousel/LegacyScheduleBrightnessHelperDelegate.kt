package com.galrotro.eventtickets.view.legacy.carousel

import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.legacyScope

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty


/**
 * Specialized implementation of [ReadOnlyProperty] that can retrieve a [ScheduledBrightnessHelper] instance from [HybridDI]
 *
 * @see [HybridDI]
 */
internal class LegacyScheduleBrightnessHelperDelegate : ReadOnlyProperty<HybridDI<*, *>, ScheduleBrightnessHelper> {
    /**
     * Read fresh each time through legacyScope. A lookup returning anything other than
     * LegacyDependencies throws ClassCastException before the helper is reached.
     */
    override fun getValue(thisRef: HybridDI<*, *>, property: KProperty<*>): ScheduleBrightnessHelper {
        return (thisRef as HybridDI<*, TicketsCarouselFragment.LegacyDependencies>).legacyScope { scheduleBrightnessHelper }.getValue(thisRef, property)
    }
}
