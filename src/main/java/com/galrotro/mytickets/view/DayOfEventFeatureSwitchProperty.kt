/*
 * Read-only delegate that returns the day-of-event feature switch from the owner's legacy-scoped
 * dependencies; the owner is cast to HybridDI on every read, so it must implement it.
 */
package com.galrotro.mytickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class DayOfEventFeatureSwitchProperty : ReadOnlyProperty<Any?, DayOfEventFeatureSwitch> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): DayOfEventFeatureSwitch =
        ((thisRef as HybridDI<*, *>).legacyScopedDependencies as MyTicketsFragment.LegacyDependencies).dayOfEventFeatureSwitch
}
