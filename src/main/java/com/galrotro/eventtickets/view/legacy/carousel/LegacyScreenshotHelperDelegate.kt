package com.galrotro.eventtickets.view.legacy.carousel

import com.galrotro.android.dagger.view.fragment.HybridDI

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`

/**
 * Specialized implementation of [ReadOnlyProperty] that can retrieve a [ScreenshotHelper] instance from [HybridDI]
 *
 * @see [HybridDI]
 */
internal class LegacyScreenshotHelperDelegate : ReadOnlyProperty<HybridDI, ScreenshotHelper> {
    /**
     * Looks up through `m$1` on every read with no caching. A result that is not
     * LegacyDependencies throws ClassCastException here.
     */
    override fun getValue(thisRef: HybridDI, property: KProperty<*>): ScreenshotHelper {
        return (`DayOfWeek$$ExternalSyntheticOutline0`.`m$1`(thisRef, property) as TicketsCarouselFragment.LegacyDependencies).screenshotHelper
    }
}
