/*
 * Bundles the latest Google Pay availability, request state, a flag and the selected checkout
 * method into one Tuple4, for use where RxJava needs a Function4.
 */
package com.galrotro.legacy.checkout.presentation

import arrow.core.Tuple4
import com.galrotro.android.googlepay.GooglePayAvailableState
import com.galrotro.android.googlepay.GooglePayRequestState
import io.reactivex.functions.Function4

class CheckoutStateCombiner : Function4<GooglePayAvailableState, GooglePayRequestState, Boolean, SelectedCheckoutMethod, Tuple4<GooglePayAvailableState, GooglePayRequestState, Boolean, SelectedCheckoutMethod>> {
  override fun apply(
    a: GooglePayAvailableState,
    b: GooglePayRequestState,
    c: Boolean,
    d: SelectedCheckoutMethod
  ): Tuple4<GooglePayAvailableState, GooglePayRequestState, Boolean, SelectedCheckoutMethod> {
    // Keeps the argument order, so destructuring reads back a, b, c and d.
    return Tuple4(a, b, c, d)
  }
}
