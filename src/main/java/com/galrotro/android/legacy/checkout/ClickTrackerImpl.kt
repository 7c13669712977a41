/*
 * Reports a purchase click for a listing and event to the event-click endpoint. It first waits on
 * the network-status service with a limit of 15 and moves to the API scheduler. Next it collects
 * the auth user, the device ids and the first location update. All of these, together with
 * listing, event, device and analytics fields, go into one eventClick call. The resulting Single
 * is passed through the logging transformer before it is returned.
 */
package com.galrotro.android.legacy.checkout

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.constants.Constants
import com.galrotro.android.contract.AuthController
import com.galrotro.android.analytics.DeviceInfoHandler
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.rx.Rx2SingleLoggerTransformer
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.contract.EmptyObject
import com.galrotro.api.contract.GalroTroApiServiceEventClick
import com.galrotro.api.model.response.EventClickResponse
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.legacy.LegacyListing
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

class ClickTrackerImpl(
    private val api: GalroTroApiServiceEventClick,
    private val authController: AuthController,
    private val deviceInfoHandler: DeviceInfoHandler,
    private val locationController: LegacyLocationController,
    private val networkStatusService: NetworkStatusService,
    private val rxSched: RxSchedulerFactory2,
    private val logger: Logger,
    private val analytics: Analytics
) : ClickTracker {

    /**
     * Each of these is sent as a fixed value on every click, and the version appears twice in the
     * request.
     */
    private val segmentSipVersion = "2024.10.181470"
    private val segmentSource = "android-app"

    override fun trackEventClick(
        listing: LegacyListing,
        event: Event,
        numTickets: Int,
    ) = networkStatusService.connectedWithTimeout(15)
        .observeOn(rxSched.api())
        .flatMap {
            // zip waits for all three sources. If any of them fails, the whole click fails;
            // firstOrError also fails with NoSuchElementException if location updates complete
            // before any value arrives.
            Singles.zip(
                authController.authUser(),
                deviceInfoHandler.advertisingIdAndAndroidId(),
                locationController.observeLocationUpdates().firstOrError(),
            )
        }
        .flatMap { userAdIdAndroidIdLocationTuple ->
            val authUser = userAdIdAndroidIdLocationTuple.first.orNull()
            val adIdPair = userAdIdAndroidIdLocationTuple.second
            val androidId = adIdPair.first
            val advertisingId = adIdPair.second
            // Each step is null-safe, so a missing location, inner pair or empty optional sets
            // latitude and longitude to null instead of failing.
            val location = userAdIdAndroidIdLocationTuple.third?.first?.orNull()
            val latitude = location?.location?._lat?.toString()
            val longitude = location?.location?._lon?.toString()

            // Arguments are positional, so their order must match the eventClick signature
            // exactly. androidId, advertisingId and segmentSipVersion are each passed twice, in
            // different positions.
            val single = api.eventClick(
                advertisingId,
                "MTIwNzV8MTM3MjI2NTI5OA",
                segmentSipVersion,
                segmentSource,
                androidId,
                androidId,
                advertisingId,
                segmentSipVersion,

                // User / Device fields
                authUser?.id,
                latitude,
                longitude,

                // Event / Listing fields
                listing.id,
                event.id.toString(),
                1,
                numTickets.toString(),
                listing.normalizedSectionName,
                listing.normalizedRowName,
                listing.pricePlusFeesAndShipping.toString(),
                listing.basePrice?.toString(),
                listing.wholesalePrice?.toString(),
                listing.marketName,
                listing.dealQuality.absolute.toString(),
                if (listing.isEticket) 1 else 0,
                (event.map == null).let { isNull ->
                    when (isNull) {
                        // Map flag: an event whose map is null sends 0 and an event with a map
                        // sends 1, the same 1/0 encoding the e-ticket flag above uses.
                        true -> 0
                        false -> 1
                    }
                },

                // Generic device fields
                null,
                1,
                "android",
                Constants.DEVICE_OS_VERSION,
                null,

                // Analytics fields
                analytics.affiliateId,
                analytics.placementId,
                analytics.productId,

                EmptyObject
            )
            // apply wraps the request in the logging transformer, and the cast turns its return
            // back into Single so that flatMap produces Single<EventClickResponse>.
            Rx2SingleLoggerTransformer<EventClickResponse>().apply(single) as Single<EventClickResponse>
        }
}
