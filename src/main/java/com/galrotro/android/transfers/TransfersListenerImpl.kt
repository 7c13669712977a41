package com.galrotro.android.transfers

import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn

/**
 * One instance per AppScope, bound as TransfersListener; it holds the notifier but declares no
 * members.
 */
@SingleIn(AppScope::class)
@Inject
@ContributesBinding(AppScope::class)
class TransfersListenerImpl(
  private val dayOfEventUpdateNotifier: DayOfEventUpdateNotifier,
): TransfersListener {


}
