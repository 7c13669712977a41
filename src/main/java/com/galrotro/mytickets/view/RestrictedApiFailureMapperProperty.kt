/*
 * Read-only delegate giving the restricted-API failure mapper from the owner's arch2-scoped
 * dependencies; a wrong owner type is not caught until the property is actually read.
 */
package com.galrotro.mytickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class RestrictedApiFailureMapperProperty : ReadOnlyProperty<Any?, GalroTroRestrictedApiFailureMapper> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): GalroTroRestrictedApiFailureMapper =
        ((thisRef as HybridDI<*, *>).arch2ScopedDependencies as MyTicketsFragment.Dependencies).restrictedApiFailureMapper
}
