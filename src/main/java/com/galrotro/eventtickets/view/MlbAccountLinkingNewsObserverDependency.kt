package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class MlbAccountLinkingNewsObserverDependency : ReadOnlyProperty<Any?, MlbAccountLinkingNewsObserver> {

    /**
     * Each property read repeats the lookup. The cast throws if thisRef is not a HybridDI.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): MlbAccountLinkingNewsObserver {
        return ((thisRef as HybridDI<*, *>).arch2ScopedDependencies as EventTicketsFragment.Dependencies).mlbAccountLinkingNewsObserver
    }
}
