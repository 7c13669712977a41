/*
 * Accepts an RxJava 1 Observable as input when an instance is called like a function.
 */
package com.galrotro.android.rx.binder

import rx.Observable

interface OnBind<T> {
    operator fun invoke(observable: Observable<T>)
}
