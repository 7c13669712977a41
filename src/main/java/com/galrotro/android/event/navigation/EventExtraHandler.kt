/*
 * Defines a source for an event that is loaded on request, with its market, a hidden flag and an
 * optional delegate that is told about loading failures.
 */
package com.galrotro.android.event.navigation

import com.galrotro.domain.common.model.event.Event
import io.reactivex.Single

interface EventExtraHandler {
    fun event(): Single<Event>
    fun requestEvent()
    val market: String?
    val isHiddenEvent: Boolean

    fun setErrorStateDelegate(delegate: ErrorStateDelegate?)

    interface ErrorStateDelegate {
        /**
         * Called with the failure each time loading the event fails.
         */
        fun onEventLoadingFailed(throwable: Throwable)
    }

    class UnavailableEventException : RuntimeException()
}
