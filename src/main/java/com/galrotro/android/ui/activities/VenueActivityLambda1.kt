/*
 * Adapts RxJava's Predicate, Function and BiFunction to a function object held as target. classId
 * picks the type that the target must have and the type the result is cast to. A target that does
 * not match its classId throws ClassCastException on the first call.
 */
package com.galrotro.android.ui.activities

import com.galrotro.android.ui.fragments.LocationPickerFragment
import com.galrotro.android.ui.fragments.VenueFragment
import com.galrotro.domain.common.model.user.AuthUser

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import kotlin.Pair

class VenueActivityLambda1(
    private val target: Any,
    private val classId: Int,
) : Predicate<Any>,
    Function<Any, Any?>,
    LocationPickerFragment.Companion.Listener,
    BiFunction<Any, Any, Any> {
    /**
     * classIds 3, 4 and 5 expect a VenueActivityLambda2, and every other id expects a
     * GAEventActivityLambda5; for example, classId 3 wrapping VenueActivityLambda2(10) is true
     * when a ListingsResponse has no listings.
     */
    override fun test(p0: Any): Boolean = when (classId) {
        1 -> (target as GAEventActivityLambda5).invoke(p0) as Boolean
        3 -> (target as VenueActivityLambda2).invoke(p0) as Boolean
        4 -> (target as VenueActivityLambda2).invoke(p0) as Boolean
        5 -> (target as VenueActivityLambda2).invoke(p0) as Boolean
        8 -> (target as GAEventActivityLambda5).invoke(p0) as Boolean
        else -> (target as GAEventActivityLambda5).invoke(p0) as Boolean
    }

    /**
     * Unlisted ids fall to VenueFragment; classId 13 wrapping VenueActivityLambda2(13) turns an
     * empty Option into a null AuthUser, and a defined Option into its user.
     */
    override fun apply(p0: Any): Any? = when (classId) {
        2 -> (target as GAEventActivityLambda5).invoke(p0) as String
        6 -> (target as GAEventActivityLambda5).invoke(p0) as List<*>
        7 -> (target as GAEventActivityLambda5).invoke(p0) as List<*>
        11 -> (target as VenueActivityLambda2).invoke(p0) as String
        12 -> (target as VenueActivityLambda2).invoke(p0) as AuthUser?
        13 -> (target as VenueActivityLambda2).invoke(p0) as AuthUser?
        else -> (target as VenueActivityLambda2).invoke(p0) as VenueFragment
    }

    /**
     * The two-argument form ignores classId and always expects an ActivitiesKtLambda0 that returns
     * a Pair.
     */
    override fun apply(
        p0: Any,
        p1: Any,
    ): Any = (target as ActivitiesKtLambda0).invoke(p0, p1) as Pair<*, *>
}
