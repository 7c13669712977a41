/*
 * Declares an interface with no members, which the provider returns and the view model stores.
 */
package com.galrotro.android.checkout.pricetype.bottomsheet

public interface CheckoutPriceTypeBottomSheetComponent {
}
