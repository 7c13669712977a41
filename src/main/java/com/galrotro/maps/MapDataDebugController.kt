/*
 * Holds four independent MutableStateFlow<Boolean> switches, all false at start, which any holder
 * can set or collect.
 */
package com.galrotro.maps

import kotlinx.coroutines.flow.MutableStateFlow

class MapDataDebugController {

    val showFps = MutableStateFlow(false)
    val simulateMapConfigLoadFailure = MutableStateFlow(false)
    val simulateMapGeometryLoadFailure = MutableStateFlow(false)
    val simulateListingsLoadFailure = MutableStateFlow(false)
}
