/*
 * Property delegate that returns determineMarketIntelBadgesLogic as V, read each time from the
 * owner's arch2ScopedDependencies cast to MapboxUiEventFragment.Dependencies, under the property's
 * own name.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class MarketIntelBadgesLogicDelegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return ((thisRef as HybridDI<*, *>).arch2ScopedDependencies as MapboxUiEventFragment.Dependencies).determineMarketIntelBadgesLogic as V
    }

}
