/*
 * Holds a replaying relay of an add-on paired with an integer, so late subscribers get the latest
 * pair.
 */
package com.galrotro.legacy.checkout.presentation

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.api.model.checkout.PurchaseProduct

@Suppress("UnassignedViewModel")
class CheckoutAddOnsQuantityComponentContainerViewModel : ViewModel() {

    val addOnData = BehaviorRelay.create<Pair<PurchaseProduct.AddOn, Int>>()
}
