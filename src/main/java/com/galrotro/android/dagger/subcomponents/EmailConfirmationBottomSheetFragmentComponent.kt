package com.galrotro.android.dagger.subcomponents

import com.galrotro.legacy.checkout.view.EmailConfirmationBottomSheetFragment

import dagger.Subcomponent

/**
 * Unscoped; each instance comes from newEmailConfirmationComponent on the checkout instance
 * component.
 */
@Subcomponent
interface EmailConfirmationBottomSheetFragmentComponent : EmailConfirmationBottomSheetFragment.Injector
