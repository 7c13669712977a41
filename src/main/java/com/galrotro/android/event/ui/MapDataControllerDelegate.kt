/*
 * Property delegate that returns mapDataController as V, looked up on every read via the owner's
 * legacyScopedDependencies cast to MapboxUiEventFragment.LegacyDependencies.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class MapDataControllerDelegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return ((thisRef as HybridDI<*, *>).legacyScopedDependencies as MapboxUiEventFragment.LegacyDependencies).mapDataController as V
    }

}
