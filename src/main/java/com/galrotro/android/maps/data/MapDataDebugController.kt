/*
 * Holds public boolean debug switches as MutableStateFlows, all starting false, so any holder can
 * flip them and collectors see the latest value.
 */
package com.galrotro.android.maps.data

import kotlinx.coroutines.flow.MutableStateFlow

class MapDataDebugController {
  val showFps: MutableStateFlow<Boolean> = MutableStateFlow(false)

  /**
   * Failure flags come one per loaded resource; this class only stores them and applies no effect
   * itself.
   */
  val simulateMapConfigLoadFailure: MutableStateFlow<Boolean> = MutableStateFlow(false)
  val simulateMapGeometryLoadFailure: MutableStateFlow<Boolean> = MutableStateFlow(false)
  val simulateRowLinesGeometryLoadFailure: MutableStateFlow<Boolean> = MutableStateFlow(false)
  val simulateSeatGeometryLoadFailure: MutableStateFlow<Boolean> = MutableStateFlow(false)
  val simulateListingsLoadFailure: MutableStateFlow<Boolean> = MutableStateFlow(false)

  val simulateWebRemediationFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
  val simulateEventLoadFailure: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
