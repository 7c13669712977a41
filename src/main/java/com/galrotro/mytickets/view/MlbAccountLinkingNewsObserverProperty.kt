package com.galrotro.mytickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class MlbAccountLinkingNewsObserverProperty :
    ReadOnlyProperty<Any?, MlbAccountLinkingNewsObserver> {
    /**
     * No caching here: every read resolves the dependencies anew and takes
     * mlbAccountLinkingNewsObserver from them.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): MlbAccountLinkingNewsObserver =
        (arch2Dependencies(thisRef as HybridDI, property) as MyTicketsFragment.Dependencies).mlbAccountLinkingNewsObserver
}
