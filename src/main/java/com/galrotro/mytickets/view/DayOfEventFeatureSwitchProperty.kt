package com.galrotro.mytickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class DayOfEventFeatureSwitchProperty : ReadOnlyProperty<Any?, DayOfEventFeatureSwitch> {
    /**
     * Resolved on every access from the legacy dependencies; a wrong thisRef type throws
     * ClassCastException.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): DayOfEventFeatureSwitch =
        (legacyDependencies(thisRef as HybridDI, property) as MyTicketsFragment.LegacyDependencies).dayOfEventFeatureSwitch
}
