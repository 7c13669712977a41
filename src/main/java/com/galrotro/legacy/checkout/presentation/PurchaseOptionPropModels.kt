/*
 * Reports true only when the button state is the Shown subtype.
 */
package com.galrotro.legacy.checkout.presentation

fun PurchaseOptionProps.ButtonState.isShown(): Boolean =
    this is PurchaseOptionProps.ButtonState.Shown
