/*
 * Bundles several RxJava and Android callback interfaces into one class, and each callback method
 * casts target to what it needs. The Rx methods apply, test and accept treat target as a function
 * and pass it the incoming values. The Android callbacks treat target as a fragment or a view.
 * Only apply and test read classId, and a target of the wrong type for the callback being called
 * fails with ClassCastException.
 */
package com.galrotro.android.ui.fragments

import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import arrow.core.Option
import com.galrotro.android.ui.views.model.venue.VenueWithEventsViewModel
import com.galrotro.android.view.paymentcard.ui.PaymentCardView
import com.galrotro.android.view.paymentcard.util.OnImeNextListener
import com.galrotro.java.tracker.TrackerAction
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/** Callback adapter around [target]; [classId] selects which call site it serves. */
@Suppress("UNCHECKED_CAST")
class SearchFragmentExternalSyntheticLambda3(
    @JvmField val target: Any,
    @JvmField val classId: Int
) : Function<Any, Any>, ActivityResultCallback<Boolean>, OnImeNextListener, Predicate<Any>,
    Toolbar.OnMenuItemClickListener, OnApplyWindowInsetsListener, BiConsumer<Any, Any> {

    /**
     * Invokes target as a two-argument function and drops its result; classId is not consulted.
     */
    override fun accept(first: Any, second: Any) {
        (target as (Any, Any) -> Any?).invoke(first, second)
    }

    override fun apply(value: Any): Any {
        // Each listed id casts target to a one-argument function with a given result type and
        // returns that result. Ids 0, 3, 4, 7, 16, 19, 25 and any id above 28 fall to the else
        // branch, which expects an Iterable. The cast only checks that target is a one-argument
        // function.
        return when (classId) {
            1 -> (target as (Any) -> SingleSource<*>).invoke(value)
            2 -> (target as (Any) -> Pair<*, *>).invoke(value)
            5 -> (target as (Any) -> TrackerAction).invoke(value)
            6 -> (target as (Any) -> Boolean).invoke(value)
            8 -> (target as (Any) -> Option<*>).invoke(value)
            9 -> (target as (Any) -> ObservableSource<*>).invoke(value)
            10 -> (target as (Any) -> Long).invoke(value)
            11 -> (target as (Any) -> SingleSource<*>).invoke(value)
            12 -> (target as (Any) -> SingleSource<*>).invoke(value)
            13 -> (target as (Any) -> SingleSource<*>).invoke(value)
            14 -> (target as (Any) -> SingleSource<*>).invoke(value)
            // Id 15 expects target to be a ShippingAddressUpdateOrAddFunc and casts its result to
            // ObservableSource.
            15 -> (target as ShippingAddressDetailFragment.ShippingAddressUpdateOrAddFunc).invoke(value) as ObservableSource<*>
            17 -> (target as (Any) -> Unit).invoke(value)
            18 -> (target as (Any) -> List<*>).invoke(value)
            20 -> (target as (Any) -> ObservableSource<*>).invoke(value)
            21 -> (target as (Any) -> List<*>).invoke(value)
            22 -> (target as (Any) -> VenueWithEventsViewModel).invoke(value)
            23 -> (target as (Any) -> Iterable<*>).invoke(value)
            24 -> (target as (Any) -> VenueWithEventsViewModel).invoke(value)
            26 -> (target as (Any) -> List<*>).invoke(value)
            27 -> (target as (Any) -> ObservableSource<*>).invoke(value)
            28 -> (target as (Any) -> Iterable<*>).invoke(value)
            else -> (target as (Any) -> Iterable<*>).invoke(value)
        }
    }

    override fun onActivityResult(isGranted: Boolean) {
        // A denied permission does nothing. A granted one requests the current location from the
        // DiscoveryFragment and subscribes with wrapped Consumers, id 9 for the location and id 10
        // for errors.
        if (isGranted) {
            val fragment = target as DiscoveryFragment
            val currentLocation = fragment.locationController.getCurrentLocation(true)
            val locationHandler = DiscoveryFragmentExternalSyntheticLambda9(fragment, 5)
            val onLocation = SearchFragmentExternalSyntheticLambda1(9, locationHandler)
            val errorHandler = SearchFragmentExternalSyntheticLambda9(9)
            currentLocation.subscribe(onLocation, SearchFragmentExternalSyntheticLambda1(10, errorHandler))
        }
    }

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        // Type 2 is the navigation bars inset
        val bottom = compat.getInsets(2).bottom
        val paddedView = target as View
        // Replaces only the bottom padding with the inset. For example, a 48 px navigation bar
        // gives a bottom padding of 48, while left, top and right padding stay as they were.
        paddedView.setPadding(paddedView.paddingLeft, paddedView.paddingTop, paddedView.paddingRight, bottom)
        // The insets are returned unchanged.
        return compat
    }

    /**
     * The PaymentCardView argument is ignored; focus moves within the fragment's billing address
     * view.
     */
    override fun onImeNext(view: PaymentCardView) {
        (target as PaymentMethodsAddEditFragment).binding.billingAddress.focusAppropriateView()
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // A null item throws at the !! check. Otherwise, the fragment's onOptionsItemSelected
        // result tells the toolbar whether the click was handled.
        return (target as SearchFragment).onOptionsItemSelected(item!!)
    }

    override fun test(value: Any): Boolean {
        // Id 7 and all other ids make the same call, so the predicate answers with target's
        // Boolean result for the value.
        return when (classId) {
            7 -> (target as (Any) -> Boolean).invoke(value)
            else -> (target as (Any) -> Boolean).invoke(value)
        }
    }
}
