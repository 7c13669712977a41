/*
 * Produces an RxJava 1 Observable whenever an instance is called like a function.
 */
package com.galrotro.android.rx.binder

import rx.Observable

interface ObservableProvider<T> {
    operator fun invoke(): Observable<T>
}
