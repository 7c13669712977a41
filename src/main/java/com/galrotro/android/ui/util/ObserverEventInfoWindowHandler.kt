package com.galrotro.android.ui.util

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.event.ui.EventInfoWindowHandler
import com.galrotro.domain.common.model.event.Event

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class ObserverEventInfoWindowHandler(
    observable: Observable<Event>,
    val isHiddenEvent: Boolean
) : EventInfoWindowHandler {
    val showInformationWindow = BehaviorRelay.create<Unit>()

    /**
     * The started event screen, which opens the info window (with the promotions it holds). Requests
     * made while no screen is started are dropped.
     */
    var delegate: Delegate? = null

    init {
        // Taps within 200 ms after an accepted one are dropped, so a double tap navigates once.
        showInformationWindow
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .flatMap { observable }
            .subscribe { o ->
                delegate?.showEventInfoWindow(o, isHiddenEvent)
            }
    }

    /** Opens the info window of an event for the screen that is currently started. */
    fun interface Delegate {
        fun showEventInfoWindow(event: Event, isHiddenEvent: Boolean)
    }
}
