/*
 * Returns the given Observable unchanged, as a pass-through mapping function.
 */
package com.galrotro.legacy.checkout.presentation

import io.reactivex.Observable

object IdentityObservableMapper : (Observable<Any>) -> Observable<Any> {
  override fun invoke(observable: Observable<Any>): Observable<Any> {
    return observable
  }
}
