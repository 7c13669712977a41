/*
 * Lets Kotlin function objects serve as RxJava Function and BiPredicate: apply casts captured to a
 * concrete lambda class chosen by classId and casts its result to what the operator expects, such
 * as a list, ObservableSource, CompletableSource or view model. test ignores classId.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import com.galrotro.android.ui.fragments.TrackingDashboardFragmentLambda27
import com.galrotro.eventtickets.view.EventTicketsFragmentLambda4
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Function

/**
 * Adapts Kotlin lambdas to RxJava [Function] and [BiPredicate], selected by [classId].
 */
class TicketsCarouselFragmentLambda5(
    @JvmField val captured: kotlin.Function<*>,
    @JvmField val classId: Byte,
) : Function<Any, Any>, BiPredicate<Any, Any> {

    /**
     * Ids 2, 4 and 5 use the same lambda class and differ only in the cast result, so a wrong id
     * fails after the call; id 0 and ids above 5 take the else branch.
     */
    override fun apply(t: Any): Any {
        return when (classId.toInt()) {
            1 -> (captured as TicketsCarouselFragmentLambda6).invoke(t) as List<*>
            2 -> (captured as TicketsCarouselPresenterImplLambda1).invoke(t) as ObservableSource<*>
            3 -> (captured as EventTicketsFragmentLambda4).invoke(t) as ObservableSource<*>
            4 -> (captured as TicketsCarouselPresenterImplLambda1).invoke(t) as CompletableSource
            5 -> (captured as TicketsCarouselPresenterImplLambda1).invoke(t) as TicketsCarouselViewModel
            else -> (captured as EventTicketsFragmentLambda4).invoke(t) as ObservableSource<*>
        }
    }

    /**
     * Delegates to the captured two-argument lambda for every classId.
     */
    override fun test(t1: Any, t2: Any): Boolean {
        return (captured as TrackingDashboardFragmentLambda27).invoke(t1, t2) as Boolean
    }
}
