package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class NavigatorDependency : ReadOnlyProperty<Any?, Navigator> {
    /**
     * Resolved on every read with no caching. The cast throws unless thisRef is a HybridDI.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Navigator {
        return ((thisRef as HybridDI<*, *>).arch2ScopedDependencies as EventTicketsFragment.Dependencies).navigator
    }
}
