/*
 * Read-only delegate that supplies the parties toast analytics from the owner's arch2-scoped
 * dependencies; the owner must be a HybridDI whose arch2 scope is MyTicketsFragment.Dependencies.
 */
package com.galrotro.mytickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.parties.presentation.PartiesToastAnalytics
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class PartiesToastAnalyticsProperty :
    ReadOnlyProperty<Any?, PartiesToastAnalytics> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): PartiesToastAnalytics =
        ((thisRef as HybridDI<*, *>).arch2ScopedDependencies as MyTicketsFragment.Dependencies).partiesToastAnalytics
}
