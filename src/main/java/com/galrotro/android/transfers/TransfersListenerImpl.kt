package com.galrotro.android.transfers

import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier.Companion.automaticRefresh

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

/**
 * One instance per AppScope, bound as TransfersListener; a change of transfers asks the day-of-event data for a
 * refresh.
 */
@SingleIn(AppScope::class)
@Inject
@ContributesBinding(AppScope::class)
class TransfersListenerImpl(
  override val dayOfEventUpdateNotifier: DayOfEventUpdateNotifier,
): TransfersListener {

  override fun onTransfersChanged() {
    dayOfEventUpdateNotifier.automaticRefresh()
  }
}
