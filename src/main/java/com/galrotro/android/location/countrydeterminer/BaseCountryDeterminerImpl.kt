/*
 * Feeds one BehaviorRelay with country guesses merged from three sources. The first is the default
 * locale, read once on subscription. The second is each location update that names a country. The
 * third is each user update whose profile gives a country directly, or through reverse geocoding
 * of its coordinates. The relay keeps only the latest guess, so the source that emitted last wins.
 * Subscription starts in the constructor.
 */
package com.galrotro.android.location.countrydeterminer

import arrow.core.Some
import arrow.core.toOption
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.AuthController
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.location.geocoder.GeocodeMapper
import io.reactivex.Observable
import java.util.Locale

/**
 * Use the system locale, user location or user profile to determine what country the user is in
 */
class BaseCountryDeterminerImpl constructor(
    locationController: LegacyLocationController,
    authController: AuthController,
    private val geocodeMapper: GeocodeMapper
) : CountryDeterminer {
    private val country = BehaviorRelay.create<CountryDeterminer.Country>()

    init {
        val systemCountryObservable = Observable.fromCallable {
            CountryDeterminer.Country.CountryLocale(Locale.getDefault())
        }

        // Updates that lack a location or a country are dropped here, so the !! calls in the next
        // step cannot throw.
        val locationCountryObservable = locationController
            .observeLocationUpdates()
            .filter { (location, _) -> location.orNull()?.country != null }
            .map { (location, _) -> CountryDeterminer.Country.CountryName(location.orNull()!!.country!!) }

        val profileCountryObservable = authController.authUserUpdates()
            .map { optional ->
                optional.flatMap { user ->
                    // Fall back to geocoding the profile location when no country is set
                    val country = user.country ?: user.location?.let { (latitude, longitude) ->
                        if (latitude != null && longitude != null) geocodeMapper.getCountry(latitude, longitude) else null
                    }
                    // A user with neither a country nor both coordinates yields None, which the
                    // Some filter below drops.
                    country.toOption()
                }
            }
            .ofType(Some::class.java)
            .map { some -> some.t as String }
            .map { countryName -> CountryDeterminer.Country.CountryName(countryName) }

        // With an empty error handler, an error from any source ends the merged stream quietly,
        // and the relay keeps its last value.
        Observable.merge(systemCountryObservable, locationCountryObservable, profileCountryObservable)
            .subscribe(country, { })
    }

    override fun country(): BehaviorRelay<CountryDeterminer.Country> {
        return country
    }
}
