/*
 * A second private singleton Function0 whose invoke body is empty.
 */
package com.galrotro.checkout.view

private object CheckoutSellerNotesLambda2Action : Function0<Unit> {
  override fun invoke() {
  }
}
