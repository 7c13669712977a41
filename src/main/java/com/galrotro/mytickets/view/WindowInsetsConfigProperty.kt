package com.galrotro.mytickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class WindowInsetsConfigProperty : ReadOnlyProperty<Any?, StandardWindowInsetsConfig> {
    /**
     * Looked up on each access; a thisRef that is not HybridDI throws ClassCastException.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): StandardWindowInsetsConfig =
        (arch2Dependencies(thisRef as HybridDI, property) as MyTicketsFragment.Dependencies).windowInsetsConfig
}
