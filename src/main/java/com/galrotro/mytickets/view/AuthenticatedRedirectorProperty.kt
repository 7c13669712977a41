/*
 * Read-only delegate giving the authenticated redirector from the owner's legacy-scoped
 * dependencies, which must be MyTicketsFragment.LegacyDependencies or the cast throws when the
 * property is read.
 */
package com.galrotro.mytickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class AuthenticatedRedirectorProperty : ReadOnlyProperty<Any?, AuthenticatedRedirector> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): AuthenticatedRedirector =
        ((thisRef as HybridDI<*, *>).legacyScopedDependencies as MyTicketsFragment.LegacyDependencies).authenticatedRedirector
}
