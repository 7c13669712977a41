/*
 * Looks up the device advertising info once, on the io scheduler, as soon as the controller is
 * built, and delivers it on the main scheduler. The result is kept in a ReplaySubject, so
 * subscribers that arrive before or after the lookup all get the same single value.
 */
package com.galrotro.advertising

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.ReplaySubject

public class AdvertisingInfoControllerImpl(
    googleAdvertisingInfoProvider: GoogleAdvertisingInfoProvider,
    schedulerFactory: RxSchedulerFactory2,
) : AdvertisingInfoController {
    val advertisingInfo: ReplaySubject<AdvertisingInfoController.AdvertisingInfo> = ReplaySubject.create()

    init {
        Observable
            .fromCallable {
                // getAdvertisingIdInfo blocks and must not run on the main thread, so it runs
                // under subscribeOn(io).
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(googleAdvertisingInfoProvider.application)
                AdvertisingInfoController.AdvertisingInfo(
                    adInfo.id,
                    adInfo.isLimitAdTrackingEnabled,
                )
            }
            .subscribeOn(schedulerFactory.io())
            .observeOn(schedulerFactory.main())
            .onErrorReturn {
                // Any failure in the lookup becomes a null id with tracking not limited, so
                // subscribers always get a value.
                AdvertisingInfoController.AdvertisingInfo(id = null, isLimitedAdTrackingEnabled = false)
            }
            .subscribe(advertisingInfo)
    }

    fun singleAdvertisingId(): Single<String?> = advertisingInfo.firstOrError().map { it.id }
}
