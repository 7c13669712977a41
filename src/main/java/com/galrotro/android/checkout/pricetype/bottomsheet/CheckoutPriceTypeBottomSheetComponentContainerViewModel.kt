/*
 * Stores a bottom sheet component in a ViewModel.
 */
package com.galrotro.android.checkout.pricetype.bottomsheet

import androidx.lifecycle.ViewModel

public class CheckoutPriceTypeBottomSheetComponentContainerViewModel : ViewModel() {
    /**
     * Starts null, and the ViewModel keeps it across configuration changes until it is cleared.
     */
    public var component: CheckoutPriceTypeBottomSheetComponent? = null
}
