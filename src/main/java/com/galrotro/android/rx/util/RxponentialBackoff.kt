/*
 * Offers a factory for a retry transformer that waits longer after each upstream failure.
 */
package com.galrotro.android.rx.util

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

public object RxponentialBackoff {

  public fun backoff(
    interval: Long,
    units: TimeUnit,
    timerScheduler: Scheduler = Schedulers.trampoline(),
  ): RxponentialBackoffTransformer {
    // The three-argument constructor fixes attempts at 3; the default trampoline scheduler runs
    // each wait on the subscribing thread.
    return RxponentialBackoffTransformer(interval, units, timerScheduler)
  }
}
