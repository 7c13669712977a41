/*
 * Holds the current city location and its source in a relay that replays the latest pair and
 * writes every accepted pair to preferences. On the first subscription with no value yet, it reads
 * the stored pair. A stored location from a source other than the auto-locate ones is emitted as
 * it is; otherwise a fresh fix is taken from getCurrentLocation, with None emitted on error or
 * missing data. getCurrentLocation needs both location permissions, then connects the fused
 * provider wrapper, checks location settings and reads the last known location. setLocation feeds
 * the same relay, so its values are persisted too.
 */
package com.galrotro.android.location.controller

import android.Manifest
import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.PermissionChecker
import com.galrotro.android.json.GalroTroJson
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapperImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.utilities.AndroidPermissionChecker
import com.galrotro.android.utilities.preferences.AppPreferences
import com.galrotro.domain.common.model.CityLocation
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.internal.observers.ConsumerSingleObserver
import kotlinx.serialization.builtins.nullable
import java.util.concurrent.TimeUnit

open class NoGeocoderLocationControllerImpl(
    val fusedLocationProviderApiWrapper: FusedLocationProviderApiWrapper,
    val rxSchedulerFactory: RxSchedulerFactory2,
    val preferences: LocationPreferences,
    val permissionChecker: PermissionChecker
) : LegacyLocationController {
    /**
     * Replays the latest pair to each new subscriber; hasValue on it decides whether the stored
     * location still has to be loaded.
     */
    val locationRelay = BehaviorRelay.create<Pair<Option<CityLocation>, LocationSource>>()

    /**
     * Subscription that loads the stored location while [locationRelay] has no value yet
     */
    var subscription: ConsumerSingleObserver<Pair<Option<CityLocation>, LocationSource>>? = null

    /**
     * Registered at construction, so every accepted pair is persisted, including those from
     * setLocation and the initial load; the cast throws if preferences is not an AppPreferences.
     */
    init {
        // Persist every location update to the preferences
        locationRelay.subscribe { (location, source) ->
            preferences as AppPreferences
            // None is stored as JSON null through the nullable serializer, so decoding it later
            // yields null, which counts as no stored location.
            preferences.locationJson = GalroTroJson.serializer.encodeToString(CityLocation.serializer().nullable, location.orNull())
            preferences.locationSourceSerializedName = source.serializedName
        }
    }

    override fun observeLocationUpdates(): Observable<Pair<Option<CityLocation>, LocationSource>> = locationRelay
        .doOnSubscribe {
            // If we dont have any values, fetch the location from the preferences
            if (locationRelay.hasValue()) return@doOnSubscribe

            // While an earlier load has not been disposed, subscribers arriving before the first
            // value start no second load.
            if (subscription?.isDisposed == false) return@doOnSubscribe

            // Use the shared preference value as base, but refresh it through auto-locate where needed

            subscription = Single
                .defer {
                    preferences as AppPreferences
                    val location = preferences.locationJson?.let {
                        // Malformed JSON becomes null instead of an error, so it is handled like
                        // an absent location.
                        runCatching { GalroTroJson.serializer.decodeFromString(CityLocation.serializer().nullable, it) }.getOrNull()
                    }
                    val serializedSourceName = preferences.locationSourceSerializedName
                    // A missing or unmatched source name becomes UNKNOWN; a defined location with
                    // UNKNOWN is then emitted without a refresh.
                    val source = LocationSource.values().firstOrNull { it.serializedName == serializedSourceName } ?: LocationSource.UNKNOWN
                    val optionalLocation = location.toOption()

                    // A stored location that did not come from auto-locate is used as it is
                    if (optionalLocation.isDefined() && source != LocationSource.USER_AUTO_LOCATE && source != LocationSource.AUTO_LOCATE) {
                        return@defer Single.just(optionalLocation to source)
                    }

                    // Only a stored location from a user-requested auto-locate is refreshed as user initiated
                    val isUserInitiated = optionalLocation.isDefined() && source == LocationSource.USER_AUTO_LOCATE

                    // No stored location gives AUTO_LOCATE; a stored location from
                    // USER_AUTO_LOCATE keeps USER_AUTO_LOCATE.
                    val updatedSource = if (isUserInitiated) LocationSource.USER_AUTO_LOCATE else LocationSource.AUTO_LOCATE
                    val current = getCurrentLocation(isUserInitiated)

                    current
                        .map { (locationResponse, responseSource) ->
                            val hasPermissionLocation = locationResponse.run {
                                // A granted permission with a null city location, as when
                                // connection or settings fail, falls to the None branch.
                                hasPermission && cityLocation != null
                            }
                            val value: Pair<Option<CityLocation>, LocationSource> = when {
                                // responseSource comes from the same isUserInitiated flag, so it
                                // equals updatedSource here.
                                hasPermissionLocation -> locationResponse.cityLocation.toOption() to responseSource
                                else -> None to updatedSource
                            }

                            value
                        }
                        .onErrorReturn { None to updatedSource }
                }
                .subscribeOn(rxSchedulerFactory.io())
                .subscribe { locationRelay.accept(it ?: (None to LocationSource.UNKNOWN)) }
                as ConsumerSingleObserver<Pair<Option<CityLocation>, LocationSource>>
        }

    /**
     * Persisted by the init subscription; a load still running emits its result later and replaces
     * this value.
     */
    override fun setLocation(optionalLocation: Option<CityLocation>, source: LocationSource) {
        locationRelay.accept(optionalLocation to source)
    }

    /**
     * Receives each successful result of getCurrentLocation through doOnSuccess, after the source
     * has been paired in.
     */
    open fun augmentLocationInformation(data: Pair<LocationResponse, LocationSource>) {
        // Dont do anything
    }

    override fun getCurrentLocation(isUserInitiated: Boolean): Single<Pair<LocationResponse, LocationSource>> {
        permissionChecker as AndroidPermissionChecker

        val coarsePermission = permissionChecker.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        val finePermission = permissionChecker.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)

        val updatedSource = if (isUserInitiated) LocationSource.USER_AUTO_LOCATE else LocationSource.AUTO_LOCATE

        // Both permissions are required; missing either returns hasPermission false without
        // touching the provider.
        if (!coarsePermission || !finePermission) {
            return Single.just(LocationResponse(null, null, false) to updatedSource)
        }

        return Single
            .just(fusedLocationProviderApiWrapper)
            .map { it.connect() }
            .map {
                // A failed connection yields no location and the connection's resolution.
                if (!it.isSuccess) return@map null to it.resolution

                val locationRequest = LocationRequest.create()
                val builder = LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest)
                    .setAlwaysShow(true)

                val result: LocationSettingsResult =
                    (fusedLocationProviderApiWrapper as FusedLocationProviderApiWrapperImpl)
                        .googleApiClient
                        .let {
                            // Blocks for at most two seconds; this runs on the io scheduler set
                            // below.
                            LocationServices.SettingsApi.checkLocationSettings(it, builder.build()).await(2, TimeUnit.SECONDS)
                        }

                val status = result.status

                when (status.isSuccess) {
                    true -> (fusedLocationProviderApiWrapper as FusedLocationProviderApiWrapperImpl)
                        .googleApiClient
                        .let { apiClient ->
                            val bestLocation = LocationServices
                                .FusedLocationApi
                                .getLastLocation(apiClient)

                            // A null last location becomes a null cityLocation in the response
                            // through the safe call below.
                            bestLocation to null
                        }

                    // Unsatisfied settings give no location and carry the status resolution in the
                    // response.
                    false -> null to status.resolution
                }
            }
            .map { (bestLocation, bestResolution) -> LocationResponse(bestLocation?.toCityLocation(), bestResolution, hasPermission = true) }
            .zipWith(Single.just(updatedSource), BiFunction { data: LocationResponse, source: LocationSource -> data to source })
            .doOnSuccess(::augmentLocationInformation)
            .subscribeOn(rxSchedulerFactory.io())
            .observeOn(rxSchedulerFactory.trampoline())
    }
}
