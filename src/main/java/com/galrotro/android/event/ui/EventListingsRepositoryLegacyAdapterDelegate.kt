/*
 * Property delegate that returns eventListingsRepositoryLegacyAdapter as V, looked up on every
 * read through the owner's arch2ScopedDependencies cast to MapboxUiEventFragment.Dependencies.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class EventListingsRepositoryLegacyAdapterDelegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return ((thisRef as HybridDI<*, *>).arch2ScopedDependencies as MapboxUiEventFragment.Dependencies).eventListingsRepositoryLegacyAdapter as V
    }

}
