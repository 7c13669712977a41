package com.galrotro.mytickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.domain.common.ui.WindowInsetsConfig
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class WindowInsetsConfigProperty : ReadOnlyProperty<Any?, WindowInsetsConfig> {
    /**
     * Looked up on each access; a thisRef that is not HybridDI throws ClassCastException.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): WindowInsetsConfig =
        ((thisRef as HybridDI<*, *>).arch2ScopedDependencies as MyTicketsFragment.Dependencies).windowInsetsConfig
}
