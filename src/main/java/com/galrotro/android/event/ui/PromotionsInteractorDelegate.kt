/*
 * Property delegate that casts the owner to HybridDI, takes legacyScopedDependencies as
 * MapboxUiEventFragment.LegacyDependencies and returns promotionsInteractor as V each time.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class PromotionsInteractorDelegate<T, V>() : ReadOnlyProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return ((thisRef as HybridDI<*, *>).legacyScopedDependencies as MapboxUiEventFragment.LegacyDependencies).promotionsInteractor as V
    }

}
