/*
 * Property delegate that casts the owner to HybridDI and its legacyScopedDependencies to
 * MapboxUiEventFragment.LegacyDependencies, returning presaleAccessCodeDependencies as V on every
 * read.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class PresaleAccessCodeDependenciesDelegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return ((thisRef as HybridDI<*, *>).legacyScopedDependencies as MapboxUiEventFragment.LegacyDependencies).presaleAccessCodeDependencies as V
    }

}
