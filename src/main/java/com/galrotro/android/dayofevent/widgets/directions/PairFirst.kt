package com.galrotro.android.dayofevent.widgets.directions

/**
 * Utility method for retrieving the first element in a pair.
 */
internal object PairFirst : (Pair<*, *>) -> TransitType {
    override fun invoke(pair: Pair<*, *>): TransitType {
        // Throws ClassCastException if the first element is not a TransitType.
        return pair.first as TransitType
    }
}
