/*
 * One link in a subscriber's chain: returning true marks the event as handled and keeps later
 * modules from seeing it.
 */
package com.galrotro.android.rx.modular2.base

interface SubscriberModule<T> {
  fun onCompleted(): Boolean
  fun onError(e: Throwable): Boolean
  fun onNext(t: T): Boolean
}
