package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class OnPartiesPartiesCreationEntrypointShowActionDependency : ReadOnlyProperty<Any?, OnPartiesCreationEntrypointShowAction> {
    /**
     * Looked up on every read with no caching. thisRef must be a HybridDI or the cast throws.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): OnPartiesCreationEntrypointShowAction {
        return (thisRef as HybridDI<EventTicketsFragment.Dependencies, *>).arch2Scope { onPartiesPartiesCreationEntrypointShowAction }.getValue(thisRef, property)
    }
}
