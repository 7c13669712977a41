package com.galrotro.mytickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class RxSchedulerFactoryProperty : ReadOnlyProperty<Any?, RxSchedulerFactory> {
    /**
     * Not stored: every access resolves LegacyDependencies again and returns its
     * rxSchedulerFactory.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): RxSchedulerFactory =
        (legacyDependencies(thisRef as HybridDI, property) as MyTicketsFragment.LegacyDependencies).rxSchedulerFactory
}
