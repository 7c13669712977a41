package com.galrotro.android.listings.core

import io.reactivex.functions.BiFunction
import kotlin.jvm.functions.Function2

// Wraps one of the controller's pair-building functions, chosen by the class id.
class `ListingFiltersControllerImpl$$ExternalSyntheticLambda18`(classId: Byte) : BiFunction<Any, Any, Any> {
    @JvmField val `$r8$classId`: Byte = classId
    @JvmField val `f$0`: Function2<*, *, *>

    init {
        // Ids 1 to 5 pick a named function. Id 0 and any other id fall back to
        // `ListingFiltersControllerImpl$1`.
        val function: Function2<*, *, *> = when (classId.toInt()) {
            1 -> `ListingFiltersControllerImpl$9`.INSTANCE
            2 -> `ListingFiltersControllerImpl$13`.INSTANCE
            3 -> `ListingFiltersControllerImpl$listings$1`.INSTANCE
            4 -> `ListingFiltersControllerImpl$promoCodeEligibleOnly$2`.INSTANCE
            5 -> `ListingFiltersControllerImpl$isCustomized$1`.INSTANCE
            else -> `ListingFiltersControllerImpl$1`.INSTANCE
        }
        `f$0` = function
    }

    override fun apply(first: Any, second: Any): Any {
        val function = `f$0` as Function2<Any, Any, Any?>
        // Every wrapped function must return a Pair, or this cast throws.
        return function.invoke(first, second) as Pair<*, *>
    }
}
