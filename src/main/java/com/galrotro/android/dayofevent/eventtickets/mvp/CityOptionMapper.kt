/*
 * Maps the pair's optional city to its optional location; the second element is ignored and None
 * stays None.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import arrow.core.Option
import com.galrotro.domain.common.model.CityLocation
import kotlin.Pair

internal object CityOptionMapper : (Pair<Option<CityLocation>, *>) -> Any? {
    override fun invoke(pair: Pair<Option<CityLocation>, *>) = pair.first.map(LocationOfCity)
}
