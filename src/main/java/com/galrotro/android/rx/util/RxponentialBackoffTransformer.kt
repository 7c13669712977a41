/*
 * Retries an upstream Observable after errors, waiting interval times the attempt number squared.
 * As a transformer it wraps the upstream in retryWhen; as the handler it turns each error into a
 * timer or a final error.
 */
package com.galrotro.android.rx.util

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Retries the upstream on error, waiting longer after each attempt, until [attempts] is exceeded.
 */
public class RxponentialBackoffTransformer(
  private val attempts: Int,
  private val interval: Long,
  private val units: TimeUnit,
  private val timerScheduler: Scheduler,
) : Function<Observable<Throwable>, Observable<Long>>, ObservableTransformer<Any, Any> {

  public constructor(interval: Long, units: TimeUnit, timerScheduler: Scheduler) :
    this(3, interval, units, timerScheduler)

  override fun apply(upstream: Observable<Any>): ObservableSource<Any> {
    // The new instance acts as the retryWhen handler and receives the stream of upstream errors.
    return upstream.retryWhen(RxponentialBackoffTransformer(attempts, interval, units, timerScheduler))
  }

  override fun apply(t: Observable<Throwable>): Observable<Long> {
    // A fresh counter per error stream gives each subscription its own attempt count.
    val retryFunc = RxponentialBackoffRetryFunc(
      AtomicInteger(),
      attempts,
      interval,
      units,
      timerScheduler,
    )

    // With interval 100 ms, the first three errors wait 100, 400 and 900 ms before resubscribing;
    // the fourth ends with a RuntimeException wrapping the cause.
    return t.flatMap { retryFunc(it) }
  }
}
