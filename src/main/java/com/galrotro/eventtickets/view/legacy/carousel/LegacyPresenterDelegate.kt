package com.galrotro.eventtickets.view.legacy.carousel

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.legacyScope

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty


/**
 * Specialized implementation of [ReadOnlyProperty] that can retrieve a [TicketsCarouselPresenter] instance from [HybridDI]
 *
 * @see [HybridDI]
 */
internal class LegacyPresenterDelegate : ReadOnlyProperty<HybridDI<*, *>, TicketsCarouselPresenter> {
    /**
     * Uses legacyScope and LegacyDependencies, not arch2Scope and Dependencies. A result of any other type
     * throws ClassCastException on every read.
     */
    override fun getValue(thisRef: HybridDI<*, *>, property: KProperty<*>): TicketsCarouselPresenter {
        return (thisRef as HybridDI<*, TicketsCarouselFragment.LegacyDependencies>).legacyScope { presenter }.getValue(thisRef, property)
    }
}
