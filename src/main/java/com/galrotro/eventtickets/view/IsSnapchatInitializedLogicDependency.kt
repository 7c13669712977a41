package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class IsSnapchatInitializedLogicDependency : ReadOnlyProperty<Any?, IsSnapchatInitializedLogic> {
    /**
     * Resolved on every read with no caching. The cast fails unless thisRef is a HybridDI.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): IsSnapchatInitializedLogic {
        return ((thisRef as HybridDI<*, *>).arch2ScopedDependencies as EventTicketsFragment.Dependencies).isSnapchatInitializedLogic
    }
}
