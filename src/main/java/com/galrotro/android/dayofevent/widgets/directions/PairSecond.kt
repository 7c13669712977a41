package com.galrotro.android.dayofevent.widgets.directions

import arrow.core.Option

/**
 * Utility method for retrieving the second element in a pair.
 */
internal object PairSecond : (Pair<*, *>) -> Pair<TransitType?, Option<MapRoute>> {
    override fun invoke(pair: Pair<*, *>): Pair<TransitType?, Option<MapRoute>> {
        // Only the outer Pair is checked at runtime; wrong element types fail later, where they
        // are used.
        @Suppress("UNCHECKED_CAST")
        return pair.second as Pair<TransitType?, Option<MapRoute>>
    }
}
