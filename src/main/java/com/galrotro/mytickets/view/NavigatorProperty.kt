/*
 * Read-only delegate yielding the navigator from the owner's arch2-scoped dependencies, which are
 * cast to MyTicketsFragment.Dependencies on every read.
 */
package com.galrotro.mytickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.contract.navigation.Navigator
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class NavigatorProperty : ReadOnlyProperty<Any?, Navigator> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Navigator =
        ((thisRef as HybridDI<*, *>).arch2ScopedDependencies as MyTicketsFragment.Dependencies).navigator
}
