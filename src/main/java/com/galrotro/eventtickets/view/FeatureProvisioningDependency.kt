/*
 * Property delegate that supplies the feature scope provisioning object, read from
 * EventTicketsFragment.Dependencies via arch2Scope on the owning HybridDI.
 */
package com.galrotro.eventtickets.view

import com.galrotro.di.compose.FeatureScopeProvisioning
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FeatureProvisioningDependency : ReadOnlyProperty<Any?, FeatureScopeProvisioning> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): FeatureScopeProvisioning {
        // The cast checks only HybridDI at run time, since the Dependencies type argument is
        // erased.
        return (thisRef as HybridDI<EventTicketsFragment.Dependencies, *>).arch2Scope { featureProvisioning }.getValue(thisRef, property)
    }
}
