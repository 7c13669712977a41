/*
 * Contract for a re-runnable request whose latest result, error and state replay through relays;
 * execute() starts a run.
 */
package com.galrotro.android.rx

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.api.model.request.RequestState

@Deprecated("Do not use")
interface Request2<T> {
  fun result(): BehaviorRelay<T>

  fun errors(): BehaviorRelay<Throwable>

  fun requestState(): BehaviorRelay<RequestState>

  fun execute()

  fun hasResult(): Boolean
}
