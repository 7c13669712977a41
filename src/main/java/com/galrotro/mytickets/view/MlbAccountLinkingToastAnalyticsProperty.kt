/*
 * Read-only delegate that looks up the toast analytics in the owner's arch2-scoped dependencies
 * each time it is read; both casts must hold or the read throws ClassCastException.
 */
package com.galrotro.mytickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.mlbaccountlinking.view.MlbAccountLinkingToastAnalytics
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class MlbAccountLinkingToastAnalyticsProperty :
    ReadOnlyProperty<Any?, MlbAccountLinkingToastAnalytics> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): MlbAccountLinkingToastAnalytics =
        ((thisRef as HybridDI<*, *>).arch2ScopedDependencies as MyTicketsFragment.Dependencies).mlbAccountLinkingToastAnalytics
}
