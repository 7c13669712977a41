package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FeatureProvisioningDependency : ReadOnlyProperty<Any?, FeatureProvisioning> {
    /**
     * Nothing is cached, so every read repeats the lookup. thisRef must be a HybridDI.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): FeatureProvisioning {
        return ((thisRef as HybridDI<*, *>).arch2ScopedDependencies as EventTicketsFragment.Dependencies).featureProvisioning
    }
}
