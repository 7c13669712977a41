package com.galrotro.android.event.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

private class TrackingSourceCollector<T>(
  private val fragment: MapboxUiEventFragment
) : FlowCollector<T> {

  /**
   * Each value must be a non-null String or the cast throws.
   */
  override suspend fun emit(value: T) {
    // hook into existing RxJava subject value stream, on mainDispatcher whatever thread the
    // upstream flow emits on
    withContext(fragment.mainDispatcher) {
      fragment.trackingSource.accept(value as String)
    }
  }
}
