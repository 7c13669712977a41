package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class OnPartiesPartiesCreationEntrypointShowActionDependency : ReadOnlyProperty<Any?, OnPartiesCreationEntrypointShowAction> {
    /**
     * Looked up on every read with no caching. thisRef must be a HybridDI or the cast throws.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): OnPartiesCreationEntrypointShowAction {
        return ((thisRef as HybridDI<*, *>).arch2ScopedDependencies as EventTicketsFragment.Dependencies).onPartiesPartiesCreationEntrypointShowAction
    }
}
