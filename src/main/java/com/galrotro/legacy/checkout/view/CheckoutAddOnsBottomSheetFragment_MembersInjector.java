package com.galrotro.legacy.checkout.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector type for field injection into CheckoutAddOnsBottomSheetFragment.
 */
@QualifierMetadata
@DaggerGenerated
public final class CheckoutAddOnsBottomSheetFragment_MembersInjector
    implements MembersInjector<CheckoutAddOnsBottomSheetFragment> {
}
