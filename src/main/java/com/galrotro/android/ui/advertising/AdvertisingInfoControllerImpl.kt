/*
 * Fetches the advertising info once, at construction, and replays that result to every later
 * caller. The init block reads the provider on the io scheduler and delivers the result on main.
 * Any failure becomes none, so the subject receives either Some or none and never an error. Both
 * query methods take the first replayed value.
 */
package com.galrotro.android.ui.advertising

import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import com.galrotro.android.contract.AdvertisingInfoController
import com.galrotro.android.contract.AdvertisingInfoController.AdvertisingInfo
import com.galrotro.android.contract.AdvertisingInfoProvider
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.ReplaySubject
import javax.inject.Inject

/**
 * Provides advertising id for api interactions
 */
class AdvertisingInfoControllerImpl @Inject constructor(
    provider: AdvertisingInfoProvider,
    schedulers: RxSchedulerFactory2,
) : AdvertisingInfoController {

    /**
     * A ReplaySubject lets callers that subscribe after the fetch finished still receive its
     * result.
     */
    private val advertisingInfo = ReplaySubject.create<Option<AdvertisingInfo>>()

    init {
        Observable.fromCallable<Option<AdvertisingInfo>> { Some(provider.advertisingInfo) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .onErrorReturn { none() }
            .subscribe(advertisingInfo)
    }

    /**
     * Some(info) becomes Some(info.id), and none stays none.
     */
    override fun singleAdvertisingId(): Single<Option<String>> = singleAdvertisingInfo().map { it.map { info -> info.id } }

    override fun singleAdvertisingInfo(): Single<Option<AdvertisingInfo>> = advertisingInfo.firstOrError()
}
