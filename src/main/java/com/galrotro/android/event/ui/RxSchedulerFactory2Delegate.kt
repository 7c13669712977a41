/*
 * Property delegate that returns rxSchedulerFactory2 as V, read on every access from the owner's
 * legacyScopedDependencies cast to MapboxUiEventFragment.LegacyDependencies.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class RxSchedulerFactory2Delegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return ((thisRef as HybridDI<*, *>).legacyScopedDependencies as MapboxUiEventFragment.LegacyDependencies).rxSchedulerFactory2 as V
    }

}
