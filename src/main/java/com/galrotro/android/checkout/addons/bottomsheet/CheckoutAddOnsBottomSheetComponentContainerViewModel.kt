/*
 * Keeps the bottom sheet's component in a ViewModel so the same instance survives configuration
 * changes.
 */
package com.galrotro.android.checkout.addons.bottomsheet

import androidx.lifecycle.ViewModel

class CheckoutAddOnsBottomSheetComponentContainerViewModel : ViewModel() {
    var component: CheckoutAddOnsBottomSheetComponent? = null
}
