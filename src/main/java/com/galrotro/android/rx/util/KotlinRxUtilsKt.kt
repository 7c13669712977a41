@file:JvmName("KotlinRxUtilsKt")

package com.galrotro.android.rx.util

import arrow.core.Option
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import java.util.concurrent.Executors
import rx.Observable
import rx.Single
import rx.internal.schedulers.ExecutorScheduler

/**
 * Converts to an RxJava V1 [Observable], unwrapping each [Option] into a nullable value.
 *
 * @see toV1
 */
fun <T> io.reactivex.Observable<Option<T>>.toNullableV1() = toV1()
    .map { v ->
        v.orNull()
    }

/**
 * Retains the type signature and converts it over to our beloved RxJava V1.
 */
fun <T> io.reactivex.Observable<T>.toV1() =
    RxJavaInterop.toV1Observable(this, BackpressureStrategy.MISSING)

/**
 * Converts to an RxJava V1 [Single], unwrapping the [Option] into a nullable value.
 *
 * @see toV1
 */
fun <T> io.reactivex.Single<Option<T>>.toNullableV1() = toV1()
    .map { t: Option<T> -> t.orNull() }

/**
 * Retains the type signature and converts it over to RxJava V1.
 */
fun <T> io.reactivex.Single<T>.toV1() =
    RxJavaInterop.toV1Single(this)

/**
 * A RxJava1 scheduler backed by a single thread with the given name.
 */
fun rx1singleThreadedScheduler(name: String) = ExecutorScheduler(
    Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, name)
    }
)

/**
 * Converts an RxJava V1 [Observable] to RxJava V2.
 */
fun <T> Observable<T>.toV2() =
    RxJavaInterop.toV2Observable(this)
