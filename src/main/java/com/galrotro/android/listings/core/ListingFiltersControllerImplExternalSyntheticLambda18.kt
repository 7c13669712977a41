package com.galrotro.android.listings.core

import io.reactivex.functions.BiFunction

// Wraps one of the controller's pair-building functions, chosen by the class id.
class `ListingFiltersControllerImpl$$ExternalSyntheticLambda18`(classId: Byte) : BiFunction<Any, Any, Any> {
    @JvmField val `$r8$classId`: Byte = classId
    @JvmField val `f$0`: Function2<*, *, *>

    init {
        // Ids 0 to 5 stood for the controller's pair-building functions (its combineLatest steps
        // for the filters, listings, promo-code and customized streams); each builds a Pair of its
        // two arguments.
        val function: (Any?, Any?) -> Pair<Any?, Any?> = { first, second -> Pair(first, second) }
        `f$0` = function
    }

    override fun apply(first: Any, second: Any): Any {
        val function = `f$0` as Function2<Any, Any, Any?>
        // Every wrapped function must return a Pair, or this cast throws.
        return function.invoke(first, second) as Pair<*, *>
    }
}
