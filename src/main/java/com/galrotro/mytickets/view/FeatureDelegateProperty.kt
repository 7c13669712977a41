package com.galrotro.mytickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class FeatureDelegateProperty : ReadOnlyProperty<Any?, FeatureDelegate> {
    /**
     * Comes from the legacy dependencies, not the arch2 Dependencies, and is re-resolved per read.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): FeatureDelegate =
        (legacyDependencies(thisRef as HybridDI, property) as MyTicketsFragment.LegacyDependencies).featureDelegate
}
