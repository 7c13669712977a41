/*
 * Wraps an Int flow so that each collection goes through a collector that drops values not above
 * restoredScrollIndex.
 */
package com.galrotro.android.ui.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrackingDashboardFilteredFlow(private val flow: Flow<Int>, private val restoredScrollIndex: Int) :
  Flow<Int> {
  override suspend fun collect(collector: FlowCollector<Int>) {
    flow.collect(TrackingDashboardFilteredFlowCollector(collector, restoredScrollIndex))
  }
}
