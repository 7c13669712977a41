/*
 * Runs the source Single each time execute() is called and exposes its value, its errors and a
 * request state through behavior relays. Each call pushes a timestamp into a trigger, and
 * switchMap drops any run still in progress when a newer one starts. State moves from PENDING to
 * IN_FLIGHT, then to COMPLETE or ERROR. Every output is first written to a private relay and
 * re-emitted on publishScheduler, so observers receive it there.
 */
package com.galrotro.android.rx

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.api.model.request.RequestState
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

@Deprecated("Do not use")
class Request2Impl<T>(
  private val source: Single<T>,
  private val requestScheduler: Scheduler,
  publishScheduler: Scheduler,
) : Request2<T> {
  private val trigger = PublishRelay.create<Long>()

  internal val result = BehaviorRelay.create<T>()

  internal val errors = BehaviorRelay.create<Throwable>()
  private val errorsPublisher = BehaviorRelay.create<Throwable>()

  /**
   * It starts at NONE, so a subscriber sees a state before any run has happened.
   */
  internal val requestState: BehaviorRelay<RequestState> = BehaviorRelay.createDefault(RequestState.NONE)
  private val requestStatePublisher: BehaviorRelay<RequestState> = BehaviorRelay.create()

  init {
    val resultPublisher = BehaviorRelay.create<T>()

    requestStatePublisher.observeOn(publishScheduler).subscribe(requestState)
    errorsPublisher.observeOn(publishScheduler).subscribe(errors)
    resultPublisher.observeOn(publishScheduler).subscribe(result)

    trigger
      .switchMap { time ->
        Observable
          .just(time)
          .doOnNext {
            // PENDING is set on the thread that called execute(); the steps after observeOn run on
            // requestScheduler.
            requestStatePublisher.accept(RequestState.PENDING)
          }
          .observeOn(requestScheduler)
          .doOnNext {
            requestStatePublisher.accept(RequestState.IN_FLIGHT)
          }
          .flatMap {
            source
              .toObservable()
              .doOnNext {
                requestStatePublisher.accept(RequestState.COMPLETE)
              }
              .doOnError {
                requestStatePublisher.accept(RequestState.ERROR)
                errorsPublisher.accept(it)
              }
              .onErrorResumeNext(Observable.empty())
          }
      }
      .doOnNext(resultPublisher)
      .subscribe()
  }

  override fun result(): BehaviorRelay<T> {
    return result
  }

  override fun errors(): BehaviorRelay<Throwable> {
    return errors
  }

  override fun requestState(): BehaviorRelay<RequestState> {
    return requestState
  }

  override fun execute() {
    trigger.accept(System.currentTimeMillis())
  }

  override fun hasResult(): Boolean {
    return result.hasValue()
  }
}
