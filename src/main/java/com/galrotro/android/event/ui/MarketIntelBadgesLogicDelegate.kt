package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`

public class MarketIntelBadgesLogicDelegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    /**
     * A thisRef that is not a HybridDI throws ClassCastException, and the cast to V is unchecked.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return (`DayOfWeek$$ExternalSyntheticOutline0`.m(thisRef as HybridDI, property) as MapboxUiEventFragment.Dependencies).determineMarketIntelBadgesLogic as V
    }

}
