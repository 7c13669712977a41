/*
 * Wraps a captured function or view so it can be passed where an RxJava Function, Predicate or
 * BiConsumer, a window insets listener or an OnImeNextListener is expected. apply picks the
 * captured function's type by classId and forwards the input to it. test, accept and
 * onApplyWindowInsets ignore classId, and each of them expects one fixed captured type. A captured
 * object of any other type fails with ClassCastException at the cast.
 */
package com.galrotro.android.ui.fragments

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.galrotro.android.view.paymentcard.util.OnImeNextListener
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Adapts a [captured] function or view to the Rx and view callback interfaces; [classId] selects which function is delegated to.
 */
class TabbedEntityFragmentLambda3(
    private val classId: Byte,
    private val captured: Any
) : Function<Any, Any?>, OnImeNextListener, OnApplyWindowInsetsListener, Predicate<Any>, BiConsumer<Any, Any> {

    /**
     * Forwards both values whatever the classId, so this works only when captured is a
     * TrackingDashboardFragmentLambda27.
     */
    override fun accept(o: Any, o1: Any) {
        (captured as TrackingDashboardFragmentLambda27).invoke(o, o1)
    }

    override fun apply(o: Any): Any? {
        // Ids 3, 5, 7, 9, 15, 20 and 22, and any id not listed, fall through to the else branch.
        return when (classId.toInt()) {
            0 -> (captured as TabbedEntityFragmentLambda0).invoke(o)
            1 -> (captured as ConnectedServicesFragmentLambda4).invoke(o)
            2 -> (captured as TabbedEntityFragmentLambda4).invoke(o)
            4 -> (captured as TabbedTrackingFragmentLambda6).invoke(o)
            6 -> (captured as ShippingAddressDetailFragment.ShippingAddressUpdateOrAddFunc).invoke(o)
            8 -> (captured as TabbedEventsFragmentLambda2).invoke(o)
            10 -> (captured as TabbedVenuesFragmentLambda1).invoke(o)
            11 -> (captured as TabbedEntityFragmentLambda0).invoke(o)
            12 -> (captured as TabbedEntityFragmentLambda4).invoke(o)
            13 -> (captured as TabbedEntityFragmentLambda0).invoke(o)
            14 -> (captured as TabbedEntityFragmentLambda0).invoke(o)
            16 -> (captured as TabbedEntityFragmentLambda0).invoke(o)
            17 -> (captured as TabbedEntityFragmentLambda0).invoke(o)
            18 -> (captured as TabbedEntityFragmentLambda0).invoke(o)
            19 -> (captured as TabbedEntityFragmentLambda0).invoke(o)
            21 -> (captured as TabbedEntityFragmentLambda0).invoke(o)
            23 -> (captured as TabbedEntityFragmentLambda0).invoke(o)
            else -> (captured as TabbedEntityFragmentLambda0).invoke(o)
        }
    }

    /**
     * Pads the captured view, not the view passed in, by the navigation bar's bottom inset.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomNavInset: Int = insets
            .getInsets(WindowInsetsCompat.Type.navigationBars())
            .bottom
        (captured as View).updatePadding(bottom = bottomNavInset)
        return insets
    }

    override fun test(o: Any): Boolean {
        // The captured function must return a Boolean for this input, as
        // TabbedEntityFragmentLambda0 does for ids 0 and 5.
        return (captured as TabbedEntityFragmentLambda0).invoke(o) as Boolean
    }
}
