/*
 * Read-only delegate that hands back the feature delegate held in the owner's legacy-scoped
 * dependencies, repeating both casts each time the property is read.
 */
package com.galrotro.mytickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dayofevent.mytickets.MyTicketsFeatureDelegate
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class FeatureDelegateProperty : ReadOnlyProperty<Any?, MyTicketsFeatureDelegate> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): MyTicketsFeatureDelegate =
        ((thisRef as HybridDI<*, *>).legacyScopedDependencies as MyTicketsFragment.LegacyDependencies).featureDelegate
}
