/*
 * Reads a relay's current value as a PaymentMethod, giving null unless it holds a Card.
 */
@file:JvmName("SelectedCheckoutMethodKt")

package com.galrotro.legacy.checkout.presentation

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.api.model.checkout.PaymentMethod

val BehaviorRelay<*>.paymentMethod: PaymentMethod?
    get() = (value as? SelectedCheckoutMethod.Card)?.paymentMethod
