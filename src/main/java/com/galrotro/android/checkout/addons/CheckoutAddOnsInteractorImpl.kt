/*
 * Holds the add-ons relays: quantitySelected replays the latest Quantity to each new subscriber,
 * while dialogDismissed reaches only the subscribers present when it fires.
 */
package com.galrotro.android.checkout.addons

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.checkout.addons.CheckoutAddOnsInteractor.Companion.Quantity

class CheckoutAddOnsInteractorImpl : CheckoutAddOnsInteractor {

  val quantitySelected = BehaviorRelay.create<Quantity>()
  override val dialogDismissed = PublishRelay.create<Unit>()
}
