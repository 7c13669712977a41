package com.galrotro.android.rx

import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

import io.reactivex.Scheduler

/**
 * Every scheduler accessor returns null, so callers must handle a null Scheduler from each method.
 */
public class SingleSchedulerRxSchedulerFactory2 : RxSchedulerFactory2 {
  override fun api(): Scheduler? {
    return null
  }

  override fun io(): Scheduler? {
    return null
  }

  override fun stateWrite(): Scheduler? {
    return null
  }

  override fun notification(): Scheduler? {
    return null
  }

  override fun main(): Scheduler? {
    return null
  }

  override fun computation(): Scheduler? {
    return null
  }

  override fun trampoline(): Scheduler? {
    return null
  }
}
