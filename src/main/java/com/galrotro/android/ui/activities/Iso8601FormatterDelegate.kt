/*
 * Reads iso8601Formatter from the owner's legacyScopedDependencies, cast to
 * GAEventActivity.LegacyDependencies, anew on each access; an owner that is not HybridDI throws
 * ClassCastException.
 */
package com.galrotro.android.ui.activities

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class Iso8601FormatterDelegate<T, V> : ReadOnlyProperty<T, V> {
    @Suppress("UNCHECKED_CAST")
    public override operator fun getValue(
        thisRef: T,
        property: KProperty<*>,
    ): V = ((thisRef as HybridDI<*, *>).legacyScopedDependencies as GAEventActivity.LegacyDependencies).iso8601Formatter as V
}
