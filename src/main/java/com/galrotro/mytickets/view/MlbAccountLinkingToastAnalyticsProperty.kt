package com.galrotro.mytickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class MlbAccountLinkingToastAnalyticsProperty :
    ReadOnlyProperty<Any?, MlbAccountLinkingToastAnalytics> {
    /**
     * Each read casts thisRef to HybridDI and the dependencies to MyTicketsFragment.Dependencies
     * before returning the analytics.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): MlbAccountLinkingToastAnalytics =
        (arch2Dependencies(thisRef as HybridDI, property) as MyTicketsFragment.Dependencies).mlbAccountLinkingToastAnalytics
}
