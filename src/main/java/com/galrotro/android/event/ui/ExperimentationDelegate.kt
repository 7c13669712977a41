/*
 * Property delegate that always returns the SgExperimentation object but first casts the owner to
 * HybridDI and its arch2ScopedDependencies to MapboxUiEventFragment.Dependencies. A read from an
 * owner that is not a HybridDI with those dependencies fails with a ClassCastException.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.experimentation.view.SgExperimentation
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class ExperimentationDelegate<T, V>() : ReadOnlyProperty<Any?, SgExperimentation> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): SgExperimentation {
        // The dependencies must resolve; the experimentation object itself is a singleton
        (thisRef as HybridDI<*, *>).arch2ScopedDependencies as MapboxUiEventFragment.Dependencies
        return SgExperimentation
    }

}
