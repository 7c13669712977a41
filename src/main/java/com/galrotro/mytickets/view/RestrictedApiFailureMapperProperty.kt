package com.galrotro.mytickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class RestrictedApiFailureMapperProperty : ReadOnlyProperty<Any?, RestrictedApiFailureMapper> {
    /**
     * Not cached: every read casts thisRef and the resolved dependencies before returning the
     * mapper.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): RestrictedApiFailureMapper =
        (arch2Dependencies(thisRef as HybridDI, property) as MyTicketsFragment.Dependencies).restrictedApiFailureMapper
}
