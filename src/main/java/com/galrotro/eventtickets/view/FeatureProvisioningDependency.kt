package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FeatureProvisioningDependency : ReadOnlyProperty<Any?, FeatureProvisioning> {
    /**
     * Nothing is cached, so every read repeats the lookup. thisRef must be a HybridDI.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): FeatureProvisioning {
        return (`DayOfWeek$$ExternalSyntheticOutline0`.m(thisRef as HybridDI, property) as EventTicketsFragment.Dependencies).featureProvisioning
    }
}
