/*
 * Returns a value chosen by kind each time it is called, creating new instances on every call.
 * Kind 1 builds a country wrapper from the default locale read at call time. Kinds 0, 2, 3 and 4,
 * and any other value including negatives, return a pair of two new empty mutable lists.
 */
package com.galrotro.android.venue

import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import java.util.Locale
import java.util.concurrent.Callable

// Supplies either a pair of empty lists or the default-locale country, selected by kind.
class VenueAllEventsPaginatorImplExternalSyntheticLambda2(
    private val kind: Int,
) : Callable<Any> {
    override fun call(): Any =
        when (kind) {
            0 -> {
                Pair(arrayListOf<Any>(), arrayListOf<Any>())
            }

            1 -> {
                CountryDeterminer.Country.CountryLocale(Locale.getDefault())
            }

            2 -> {
                Pair(arrayListOf<Any>(), arrayListOf<Any>())
            }

            3 -> {
                Pair(arrayListOf<Any>(), arrayListOf<Any>())
            }

            4 -> {
                Pair(arrayListOf<Any>(), arrayListOf<Any>())
            }

            else -> {
                Pair(arrayListOf<Any>(), arrayListOf<Any>())
            }
        }
}
