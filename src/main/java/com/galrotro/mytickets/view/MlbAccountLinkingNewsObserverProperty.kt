/*
 * Read-only delegate returning mlbAccountLinkingNewsObserver, a NewsObserver.Application, from the
 * owner's arch2-scoped dependencies; a mismatched owner type throws ClassCastException on read.
 */
package com.galrotro.mytickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.news.view.NewsObserver
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

private class MlbAccountLinkingNewsObserverProperty :
    ReadOnlyProperty<Any?, NewsObserver.Application> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): NewsObserver.Application =
        ((thisRef as HybridDI<*, *>).arch2ScopedDependencies as MyTicketsFragment.Dependencies).mlbAccountLinkingNewsObserver
}
