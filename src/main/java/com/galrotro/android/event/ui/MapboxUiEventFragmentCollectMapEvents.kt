/*
 * Converts the map data controller's event stream into a flow. Each emitted event is expanded
 * through mapEventFlow one inner flow at a time, in order, and the results go to eventCollector.
 */
package com.galrotro.android.event.ui

import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.rx2.asFlow

internal suspend fun MapboxUiEventFragment.collectMapEvents() {
    mapDataController.event()
        .toObservable()
        .asFlow()
        .flatMapConcat(
            mapEventFlow(),
        )
        .collect(eventCollector())
}
