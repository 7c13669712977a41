/*
 * An unscoped subcomponent that carries only the AddOnsQuantityDialogFragment.Injector contract.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.legacy.checkout.view.AddOnsQuantityDialogFragment

import dagger.Subcomponent

@Subcomponent
interface CheckoutAddOnsQuantityComponent : AddOnsQuantityDialogFragment.Injector
