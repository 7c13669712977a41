/*
 * An unscoped subcomponent that adds nothing beyond the injection contract of
 * CheckoutAddOnsBottomSheetFragment.Injector.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.legacy.checkout.view.CheckoutAddOnsBottomSheetFragment

import dagger.Subcomponent

@Subcomponent
interface CheckoutAddOnsBottomSheetComponent : CheckoutAddOnsBottomSheetFragment.Injector
