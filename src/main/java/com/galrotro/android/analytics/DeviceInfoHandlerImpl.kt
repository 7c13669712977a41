/*
 * Combines the advertising id and the Android id into one pair. In initialize, it sends that pair
 * with build and device details to the put-device service. Single.zip fetches both ids in parallel
 * and emits only after each source has emitted once. The upload runs on the io scheduler, and any
 * error goes to the crash reporter instead of the caller.
 */
package com.galrotro.android.analytics

import android.os.Build
import com.galrotro.android.androidid.AndroidIdControllerImpl
import com.galrotro.android.contract.AdvertisingInfoController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.contract.GalroTroApiServices
import com.galrotro.domain.common.constraint.BuildVersion
import io.reactivex.Single

/**
 * Reads the advertising id and the Android id, and registers this device with the API once on
 * cold start. A missing id is the empty string in [advertisingIdAndAndroidId] and is left out of
 * the registration.
 */
class DeviceInfoHandlerImpl(
    private val advertisingInfoController: AdvertisingInfoController,
    private val androidIdController: AndroidIdControllerImpl,
    private val putDeviceService: GalroTroApiServices.PutDeviceService,
    private val buildVersion: BuildVersion,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val crashReporter: CrashReporter,
) : DeviceInfoHandler {

    /**
     * The empty branch of the advertising result's fold becomes "", and a null Android id becomes
     * "" through orEmpty, so the pair never holds null.
     */
    override fun advertisingIdAndAndroidId(): Single<Pair<String, String>> =
        Single.zip(
            advertisingInfoController.singleAdvertisingId().map { it.fold({ "" }, { id -> id }) },
            androidIdController.cachedSingle.map { it },
        ) { advertisingId, androidId -> Pair(advertisingId, androidId.orEmpty()) }

    override fun initialize() {
        advertisingIdAndAndroidId()
            .flatMapCompletable { (advertisingId, androidId) ->
                putDeviceService.putDevice(
                    advertisingId = advertisingId.ifEmpty { null },
                    androidId = androidId.ifEmpty { null },
                    apsEnvironment = null,
                    gcmToken = null,
                    lat = null,
                    lon = null,
                    deviceType = DEVICE_TYPE,
                    deviceModel = Build.MODEL,
                    deviceMarketingName = "${Build.MANUFACTURER} ${Build.MODEL}",
                    deviceOs = Build.VERSION.RELEASE,
                    applicationVersion = buildVersion.value,
                )
            }
            .subscribeOn(rxSchedulerFactory.io())
            .subscribe({}, crashReporter::failsafe)
    }

    private companion object {
        const val DEVICE_TYPE = "android"
    }
}
