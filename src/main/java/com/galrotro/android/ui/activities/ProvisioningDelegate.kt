/*
 * Reads provisioning from the owner's arch2ScopedDependencies cast to
 * GAEventActivity.Dependencies, not the legacy holder, on each access; a wrong holder type throws
 * ClassCastException.
 */
package com.galrotro.android.ui.activities

import com.galrotro.android.dagger.view.fragment.HybridDI
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class ProvisioningDelegate<T, V> : ReadOnlyProperty<T, V> {
    @Suppress("UNCHECKED_CAST")
    public override operator fun getValue(
        thisRef: T,
        property: KProperty<*>,
    ): V = ((thisRef as HybridDI<*, *>).arch2ScopedDependencies as GAEventActivity.Dependencies).provisioning as V
}
