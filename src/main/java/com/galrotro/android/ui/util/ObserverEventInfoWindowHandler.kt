package com.galrotro.android.ui.util

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.event.ui.EventInfoWindowHandler
import com.galrotro.android.event.ui.MapboxUiEventFragment
import com.galrotro.android.event.ui.MapboxUiEventFragmentOnStart
import com.galrotro.contract.navigation.destination.EventInfoWindowNavDestination
import com.galrotro.domain.common.model.event.Event

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class ObserverEventInfoWindowHandler(
    observable: Observable<Event>,
    val isHiddenEvent: Boolean
) : EventInfoWindowHandler {
    val showInformationWindow = BehaviorRelay.create<Unit>()
    var delegate: MapboxUiEventFragmentOnStart? = null

    init {
        // Taps within 200 ms after an accepted one are dropped, so a double tap navigates once.
        showInformationWindow
            .throttleFirst(200, TimeUnit.MILLISECONDS)
            .flatMap { observable }
            .subscribe { o ->
                delegate?.let { f ->
                    val fragment = f.fragment
                    // Throws ClassCastException if the fragment holds another state type.
                    val promotions = (fragment.fragmentState as MapboxUiEventFragment.FragmentState).promotions
                    fragment.navigation.eventInfo.navigator.navigate(
                        EventInfoWindowNavDestination(
                            o,
                            isHiddenEvent,
                            promotions
                        )
                    )
                }
            }
    }
}
