/*
 * Defines loading an event as a Single, requesting it, checking whether it is hidden and sending
 * load errors to a delegate. It also declares an exception for unavailable events.
 */
package com.galrotro.android.navigation

import com.galrotro.domain.common.model.event.Event
import io.reactivex.Single

interface EventExtraHandler {

    fun event(): Single<Event>

    fun requestEvent()

    fun isHiddenEvent(): Boolean

    fun setErrorStateDelegate(delegate: ErrorStateDelegate)

    interface ErrorStateDelegate {
        fun onLoadEventError(error: Throwable)
    }

    class UnavailableEventException(
        slug: String,
        dateString: String
    ) : RuntimeException()
}
