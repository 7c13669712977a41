package com.galrotro.eventtickets.view.legacy.carousel

import com.galrotro.android.dagger.view.fragment.HybridDI

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`

/**
 * Specialized implementation of [ReadOnlyProperty] that can retrieve a [TicketsCarouselPresenter] instance from [HybridDI]
 *
 * @see [HybridDI]
 */
internal class LegacyPresenterDelegate : ReadOnlyProperty<HybridDI, TicketsCarouselPresenter> {
    /**
     * Uses `m$1` and LegacyDependencies, not `m` and Dependencies. A result of any other type
     * throws ClassCastException on every read.
     */
    override fun getValue(thisRef: HybridDI, property: KProperty<*>): TicketsCarouselPresenter {
        return (`DayOfWeek$$ExternalSyntheticOutline0`.`m$1`(thisRef, property) as TicketsCarouselFragment.LegacyDependencies).presenter
    }
}
