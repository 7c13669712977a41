/*
 * Read-only delegate that returns the RxSchedulerFactory2 held in the owner's legacy-scoped
 * dependencies, casting the owner to HybridDI and the scope to LegacyDependencies on each read.
 */
package com.galrotro.mytickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class RxSchedulerFactoryProperty : ReadOnlyProperty<Any?, RxSchedulerFactory2> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): RxSchedulerFactory2 =
        ((thisRef as HybridDI<*, *>).legacyScopedDependencies as MyTicketsFragment.LegacyDependencies).rxSchedulerFactory
}
