/*
 * Read-only delegate that returns the logout controller from the owner's legacy-scoped
 * dependencies; each read repeats the lookup, and an owner that is not a HybridDI throws
 * ClassCastException.
 */
package com.galrotro.mytickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.contract.AuthLogoutController
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class AuthLogoutControllerProperty : ReadOnlyProperty<Any?, AuthLogoutController> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): AuthLogoutController =
        ((thisRef as HybridDI<*, *>).legacyScopedDependencies as MyTicketsFragment.LegacyDependencies).authLogoutController
}
