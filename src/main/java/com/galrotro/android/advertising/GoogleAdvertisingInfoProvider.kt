/*
 * Reads the device's advertising ID and limit-ad-tracking flag from Google Play services and
 * returns them as an AdvertisingInfo. Every failure reaches the caller as
 * AdvertisingInfoFetchException, so callers handle a single exception type.
 */
package com.galrotro.android.advertising

import android.app.Application
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.galrotro.android.contract.AdvertisingInfoController
import com.galrotro.android.contract.AdvertisingInfoFetchException
import com.galrotro.android.contract.AdvertisingInfoProvider
import java.io.IOException
import javax.inject.Inject

class GoogleAdvertisingInfoProvider @Inject constructor(
    private val application: Application
) : AdvertisingInfoProvider {

    @Throws(AdvertisingInfoFetchException::class)
    override fun getAdvertisingInfo(): AdvertisingInfoController.AdvertisingInfo {
        try {
            val advertisingInfo: AdvertisingIdClient.Info =
                AdvertisingIdClient.getAdvertisingIdInfo(application)

            // A null id throws AdvertisingInfoFetchException with no cause. None of the catch
            // clauses below matches that type, so it propagates unchanged.
            return AdvertisingInfoController.AdvertisingInfo(
                id = advertisingInfo.id ?: throw AdvertisingInfoFetchException(),
                isLimitedAdTrackingEnabled = advertisingInfo.isLimitAdTrackingEnabled
            )
        } catch (e: IOException) {
            // I/O errors, repairable Play services errors and missing Play services are each
            // wrapped, keeping the original exception as the cause.
            throw AdvertisingInfoFetchException(e)
        } catch (e: GooglePlayServicesRepairableException) {
            throw AdvertisingInfoFetchException(e)
        } catch (e: GooglePlayServicesNotAvailableException) {
            throw AdvertisingInfoFetchException(e)
        }
    }
}
