/*
 * Exposes the Android id read by AndroidIdCallable as one shared Single.
 */
package com.galrotro.android.androidid

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

import io.reactivex.Single

class AndroidIdControllerImpl(
    androidIdCallable: AndroidIdCallable,
    rxSchedulerFactory: RxSchedulerFactory2,
    crashReporter: CrashReporter,
) : AndroidIdController {

    /**
     * Built at construction: the read runs on the io scheduler, errors go to failsafe and become
     * "", and cache runs it once, replaying that value to every later subscriber.
     */
    val cachedSingle: Single<String?> = Single.fromCallable(androidIdCallable)
        .subscribeOn(rxSchedulerFactory.io())
        .doOnError(crashReporter::failsafe)
        .onErrorReturn { "" }
        .cache()

    @Suppress("UNCHECKED_CAST")
    override fun androidId(): Single<String> = cachedSingle as Single<String>
}
