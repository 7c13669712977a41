/*
 * Delegate that reads the analytics tracker from the owner's legacy-scoped dependencies and tags
 * it with this fragment's page identifier and the MY_TICKETS page name.
 */
package com.galrotro.mytickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.tracker.PageName
import com.galrotro.android.tracker.withPageIdentifiers
import com.galrotro.java.tracker.ActionTracker
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class AnalyticsProperty(private val fragment: MyTicketsFragment) : ReadOnlyProperty<Any?, ActionTracker> {
    /**
     * Runs the lookup and tagging on every read; an owner that is not a HybridDI throws
     * ClassCastException.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): ActionTracker =
        ((thisRef as HybridDI<*, *>).legacyScopedDependencies as MyTicketsFragment.LegacyDependencies).analytics
            .withPageIdentifiers(fragment.pageViewIdentifier, PageName.MY_TICKETS)
}
