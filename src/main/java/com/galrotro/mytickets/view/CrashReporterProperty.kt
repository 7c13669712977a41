/*
 * Read-only delegate that fetches the crash reporter from the owner's arch2-scoped dependencies
 * rather than the legacy scope, casting them to MyTicketsFragment.Dependencies.
 */
package com.galrotro.mytickets.view

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class CrashReporterProperty : ReadOnlyProperty<Any?, CrashReporter> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): CrashReporter =
        ((thisRef as HybridDI<*, *>).arch2ScopedDependencies as MyTicketsFragment.Dependencies).crashReporter
}
