/*
 * Yields one result or one error, whichever relay emits first, counting stored values.
 */
package com.galrotro.android.rx

import io.reactivex.Observable

fun <T> Request2<T>.asObservable(): Observable<T> {
  return result()
    .take(1)
    .ambWith(
      errors()
        .take(1)
        .flatMap { Observable.error<T>(it) },
    )
}
