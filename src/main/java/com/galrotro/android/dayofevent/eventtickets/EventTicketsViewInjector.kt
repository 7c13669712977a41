/*
 * Dagger contract for injecting event-tickets views, registered under a name key.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsNoticeView

internal interface EventTicketsViewInjector {
    fun inject(view: EventTicketsNoticeView)

    fun inject2()

    fun inject3()

    fun inject4()

    companion object {
        // Canonical class name, used by getViewInjector as the lookup key.
        @JvmField
        val COMPONENT_NAME: String = EventTicketsViewInjector::class.java.canonicalName!!
    }
}
