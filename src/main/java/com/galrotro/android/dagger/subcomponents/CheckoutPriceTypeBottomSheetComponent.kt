/*
 * An unscoped subcomponent that only exposes the CheckoutPriceTypeBottomSheetFragment.Injector
 * contract.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.legacy.checkout.view.CheckoutPriceTypeBottomSheetFragment

import dagger.Subcomponent

@Subcomponent
interface CheckoutPriceTypeBottomSheetComponent : CheckoutPriceTypeBottomSheetFragment.Injector
