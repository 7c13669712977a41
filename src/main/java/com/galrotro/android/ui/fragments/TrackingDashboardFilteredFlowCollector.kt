/*
 * Forwards an emitted Int downstream only when it is strictly greater than restoredScrollIndex;
 * equal or smaller values are dropped.
 */
package com.galrotro.android.ui.fragments

import kotlinx.coroutines.flow.FlowCollector

class TrackingDashboardFilteredFlowCollector(
  private val collector: FlowCollector<Int>,
  private val restoredScrollIndex: Int
) :
  FlowCollector<Int> {
  override suspend fun emit(value: Int) {
    if (value > restoredScrollIndex) {
      collector.emit(value)
    }
  }
}
