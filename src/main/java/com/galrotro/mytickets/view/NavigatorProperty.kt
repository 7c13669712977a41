package com.galrotro.mytickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class NavigatorProperty : ReadOnlyProperty<Any?, Navigator> {
    /**
     * Re-resolved per access from the fragment's Dependencies, never stored here.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Navigator =
        (arch2Dependencies(thisRef as HybridDI, property) as MyTicketsFragment.Dependencies).navigator
}
