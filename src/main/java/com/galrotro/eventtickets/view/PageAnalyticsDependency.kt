/*
 * Property delegate that returns the scoped analytics object, tagged with this fragment's page
 * view identifier and the EVENT_TICKETS page name.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import com.galrotro.android.tracker.PageName
import com.galrotro.android.tracker.withPageIdentifiers
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PageAnalyticsDependency(private val fragment: EventTicketsFragment) : ReadOnlyProperty<Any?, Any> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        // The analytics object comes from the Dependencies through arch2Scope on thisRef, while
        // the page identifier comes from the fragment passed to the constructor.
        val analytics = (thisRef as HybridDI<EventTicketsFragment.Dependencies, *>).arch2Scope { analytics }.getValue(thisRef, property)
        // The identifier value is read on every getValue, so each read is tagged with whatever the
        // fragment holds at that moment.
        return analytics.withPageIdentifiers(fragment.pageViewIdentifier.value, PageName.EVENT_TICKETS)
    }
}
