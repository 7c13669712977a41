/*
 * Keeps the dialog's component and its latest add-on and quantity pair across fragment recreation,
 * and addOnData replays that pair to new subscribers.
 */
package com.galrotro.android.checkout.addons.bottomsheet.quantity

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.api.model.checkout.PurchaseProduct

class CheckoutAddOnsQuantityComponentContainerViewModel : ViewModel() {
    var component: CheckoutAddOnsQuantityComponent? = null
    val addOnData = BehaviorRelay.create<Pair<PurchaseProduct.AddOn, Int>>()
}
