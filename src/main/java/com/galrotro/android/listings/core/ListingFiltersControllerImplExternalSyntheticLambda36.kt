package com.galrotro.android.listings.core

import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1

// Forwards each value to the wrapped function; the class id tells which kind of function it is.
class `ListingFiltersControllerImpl$$ExternalSyntheticLambda36`(
    @JvmField val `f$0`: Function1<*, *>,
    @JvmField val `$r8$classId`: Byte
) : Consumer<Any> {

    override fun accept(value: Any) {
        val function = `f$0`
        when (`$r8$classId`.toInt()) {
            // Id 0 expects `ListingFiltersControllerImpl$sortedListings$3`, and ids 1 to 9 share
            // one wrapper type. Any other id, negative ones included, expects the
            // `ListingsPackagesControllerImpl` wrapper.
            0 -> (function as (Any) -> Any?).invoke(value)
            in 1..9 -> (function as (Any) -> Any?).invoke(value)
            else -> (function as (Any) -> Any?).invoke(value)
        }
    }
}
