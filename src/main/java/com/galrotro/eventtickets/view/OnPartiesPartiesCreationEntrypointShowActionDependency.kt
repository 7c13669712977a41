/*
 * Property delegate that resolves the tracker action onPartiesPartiesCreationEntrypointShowAction
 * from EventTicketsFragment.Dependencies, using arch2Scope on the HybridDI that owns the property.
 */
package com.galrotro.eventtickets.view

import com.galrotro.java.tracker.OnPartiesPartiesCreationEntrypointShowAction
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class OnPartiesPartiesCreationEntrypointShowActionDependency : ReadOnlyProperty<Any?, OnPartiesPartiesCreationEntrypointShowAction> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): OnPartiesPartiesCreationEntrypointShowAction {
        // Only the HybridDI part of the cast is checked at run time, and an owner that is not a
        // HybridDI throws ClassCastException.
        return (thisRef as HybridDI<EventTicketsFragment.Dependencies, *>).arch2Scope { onPartiesPartiesCreationEntrypointShowAction }.getValue(thisRef, property)
    }
}
