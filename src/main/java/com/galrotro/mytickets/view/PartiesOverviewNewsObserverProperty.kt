/*
 * Read-only delegate returning partiesOverviewNewsObserver, a NewsObserver.Application, from the
 * owner's arch2-scoped dependencies, resolved afresh whenever the property is read.
 */
package com.galrotro.mytickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.news.view.NewsObserver
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class PartiesOverviewNewsObserverProperty : ReadOnlyProperty<Any?, NewsObserver.Application> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): NewsObserver.Application =
        ((thisRef as HybridDI<*, *>).arch2ScopedDependencies as MyTicketsFragment.Dependencies).partiesOverviewNewsObserver
}
