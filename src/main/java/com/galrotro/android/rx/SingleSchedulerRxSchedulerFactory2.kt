/*
 * Implements RxSchedulerFactory2 while ignoring the role that each accessor names. Work scheduled
 * through any of these schedulers is queued on the current thread and runs only after the task
 * already running there finishes. Scheduled tasks therefore run one at a time in a deterministic
 * order, with no thread switches.
 */
package com.galrotro.android.rx

import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Every scheduler accessor returns the same trampoline scheduler, so all work runs on the calling thread.
 */
public class SingleSchedulerRxSchedulerFactory2 : RxSchedulerFactory2 {
  override fun api(): Scheduler {
    return Schedulers.trampoline()
  }

  override fun io(): Scheduler {
    return Schedulers.trampoline()
  }

  override fun stateWrite(): Scheduler {
    return Schedulers.trampoline()
  }

  override fun notification(): Scheduler {
    return Schedulers.trampoline()
  }

  override fun main(): Scheduler {
    return Schedulers.trampoline()
  }

  override fun computation(): Scheduler {
    return Schedulers.trampoline()
  }

  override fun trampoline(): Scheduler {
    return Schedulers.trampoline()
  }
}
