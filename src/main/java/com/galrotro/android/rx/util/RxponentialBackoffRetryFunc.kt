package com.galrotro.android.rx.util

import io.reactivex.Observable
import io.reactivex.Scheduler

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

internal class RxponentialBackoffRetryFunc(
  private val counter: AtomicInteger,
  private val attempts: Int,
  private val interval: Long,
  private val units: TimeUnit,
  private val timerScheduler: Scheduler,
) : (Throwable) -> Observable<Long> {

  override fun invoke(throwable: Throwable): Observable<Long> {
    // The first error is attempt 1; past attempts, no timer runs and the wrapped error ends the
    // stream.
    val attempt = counter.incrementAndGet()

    // check attempt count
    if (attempt > attempts) {
      // it failed too many times, pass along the error
      return Observable.error(RuntimeException("Too Many Attempts!", throwable))
    }

    // compute the delay
    var delay: Long = interval * (attempt * attempt)
    // A product that overflows can wrap negative, so it is capped at Long.MAX_VALUE.
    if (delay < 0) {
      delay = Long.MAX_VALUE
    }

    // setup the timer
    return Observable.timer(delay, units, timerScheduler)
  }
}
