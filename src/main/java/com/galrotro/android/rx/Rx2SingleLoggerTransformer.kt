/*
 * Deprecated transformer that returns the upstream Single unchanged, adding no logging, threading
 * or error handling.
 */
package com.galrotro.android.rx

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

@Deprecated("")
class Rx2SingleLoggerTransformer<T> : SingleTransformer<T, T> {
    override fun apply(upstream: Single<T>): SingleSource<T> = upstream
}
