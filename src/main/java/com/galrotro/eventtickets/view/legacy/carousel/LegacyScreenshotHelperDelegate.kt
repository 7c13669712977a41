package com.galrotro.eventtickets.view.legacy.carousel

import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsScreenshotHelper
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.legacyScope

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty


/**
 * Specialized implementation of [ReadOnlyProperty] that can retrieve a [ScreenshotHelper] instance from [HybridDI]
 *
 * @see [HybridDI]
 */
internal class LegacyScreenshotHelperDelegate : ReadOnlyProperty<HybridDI<*, *>, EventTicketsScreenshotHelper> {
    /**
     * Looks up through legacyScope on every read with no caching. A result that is not
     * LegacyDependencies throws ClassCastException here.
     */
    override fun getValue(thisRef: HybridDI<*, *>, property: KProperty<*>): EventTicketsScreenshotHelper {
        return (thisRef as HybridDI<*, TicketsCarouselFragment.LegacyDependencies>).legacyScope { screenshotHelper }.getValue(thisRef, property)
    }
}
