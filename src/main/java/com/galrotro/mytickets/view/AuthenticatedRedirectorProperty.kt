package com.galrotro.mytickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class AuthenticatedRedirectorProperty : ReadOnlyProperty<Any?, AuthenticatedRedirector> {
    /**
     * Resolved per read; thisRef must be a HybridDI whose legacy dependencies are
     * MyTicketsFragment.LegacyDependencies.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): AuthenticatedRedirector =
        (legacyDependencies(thisRef as HybridDI, property) as MyTicketsFragment.LegacyDependencies).authenticatedRedirector
}
