/*
 * Read-only delegate whose reads always yield the SgExperimentation object, after casting the
 * owner to HybridDI and its arch2 scope to MyTicketsFragment.Dependencies, which throws on a
 * mismatched owner.
 */
package com.galrotro.mytickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.experimentation.view.SgExperimentation
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/*
 * The dependencies are still resolved, but SgExperimentation is a singleton object.
 */
private class SgExperimentationProperty : ReadOnlyProperty<Any?, SgExperimentation> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): SgExperimentation {
        (thisRef as HybridDI<*, *>).arch2ScopedDependencies as MyTicketsFragment.Dependencies
        return SgExperimentation
    }
}
