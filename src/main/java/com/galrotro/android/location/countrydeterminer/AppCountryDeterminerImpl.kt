/*
 * Publishes one relay fed by every country the given determiner emits, plus only the first name
 * from the extra observable, wrapped as a CountryName. Whichever of them emitted last is the value
 * that new subscribers see.
 */
package com.galrotro.android.location.countrydeterminer

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * Merges the given [CountryDeterminer] with the very first update of [observable].
 */
class AppCountryDeterminerImpl(
    determiner: CountryDeterminer,
    observable: Observable<String>,
) : CountryDeterminer {
    private val country = BehaviorRelay.create<CountryDeterminer.Country>()

    init {
        // take(1) stops the extra observable after its first name, while the determiner can keep
        // updating the relay.
        Observable.merge(
            determiner.country(),

            observable
                .take(1)
                .map { countryName ->
                    CountryDeterminer.Country.CountryName(countryName)
                }
        ).subscribe(country)
    }

    override fun country(): BehaviorRelay<CountryDeterminer.Country> {
        return country
    }
}
