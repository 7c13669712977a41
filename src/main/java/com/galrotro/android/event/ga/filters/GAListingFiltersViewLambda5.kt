/*
 * Adapts Kotlin function objects to the RxJava Consumer interface: accept casts captured to the
 * concrete function type that classId names, invokes it with the emitted value, and discards any
 * result. Values 0 to 18 each name one of four types, and any other value falls back to
 * GAListingFiltersViewLambda3. A classId that does not match the captured object's class throws
 * ClassCastException on the first emission.
 */
package com.galrotro.android.event.ga.filters

import com.galrotro.android.event.ga.GeneralAdmissionComposablesLambda7

import io.reactivex.functions.Consumer

class GAListingFiltersViewLambda5(
    val captured: Function1<*, *>,
    val classId: Byte,
) : Consumer<Any> {
    override fun accept(p1: Any) {
        when (classId.toInt()) {
            0 -> (captured as GAListingFiltersViewLambda3).invoke(p1)
            1 -> (captured as GAListingFiltersViewSubscribe10).invoke(p1)
            2 -> (captured as GAListingFiltersViewLambda3).invoke(p1)
            3 -> (captured as GAListingFiltersViewLambda18).invoke(p1)
            4 -> (captured as GAListingFiltersViewLambda3).invoke(p1)
            5 -> (captured as GAListingFiltersViewLambda3).invoke(p1)
            6 -> (captured as GAListingFiltersViewLambda18).invoke(p1)
            // Only values 7 and 15 route to GeneralAdmissionComposablesLambda7.
            7 -> (captured as GeneralAdmissionComposablesLambda7).invoke(p1)
            8 -> (captured as GAListingFiltersViewLambda3).invoke(p1)
            9 -> (captured as GAListingFiltersViewLambda18).invoke(p1)
            10 -> (captured as GAListingFiltersViewLambda3).invoke(p1)
            11 -> (captured as GAListingFiltersViewLambda3).invoke(p1)
            12 -> (captured as GAListingFiltersViewLambda18).invoke(p1)
            13 -> (captured as GAListingFiltersViewLambda18).invoke(p1)
            14 -> (captured as GAListingFiltersViewLambda3).invoke(p1)
            15 -> (captured as GeneralAdmissionComposablesLambda7).invoke(p1)
            16 -> (captured as GAListingFiltersViewLambda3).invoke(p1)
            17 -> (captured as GAListingFiltersViewLambda3).invoke(p1)
            18 -> (captured as GAListingFiltersViewLambda3).invoke(p1)
            else -> (captured as GAListingFiltersViewLambda3).invoke(p1)
        }
    }
}
