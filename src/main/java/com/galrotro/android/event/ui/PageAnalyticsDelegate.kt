/*
 * Property delegate that takes the analytics object from the owner's arch2ScopedDependencies and
 * wraps it with the given fragment's page view identifier and the EVENT page name.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.tracker.PageName
import com.galrotro.android.tracker.withPageIdentifiers
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The fragment is passed in separately from thisRef, so the identifier comes from this fragment
 * even if a different owner is read.
 */
public class PageAnalyticsDelegate<T, V>(
    private val fragment: MapboxUiEventFragment,
) : ReadOnlyProperty<Any?, Any?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        val deps = (thisRef as HybridDI<*, *>).arch2ScopedDependencies as MapboxUiEventFragment.Dependencies
        val analytics = deps.analytics
        // Runs on every property read, so pageViewIdentifier.value is taken at that moment rather
        // than captured once.
        return analytics.withPageIdentifiers(fragment.pageViewIdentifier.value, PageName.EVENT) as V
    }
}
