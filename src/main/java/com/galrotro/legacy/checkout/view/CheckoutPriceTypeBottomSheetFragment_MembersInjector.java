/*
 * Implements Dagger's MembersInjector for CheckoutPriceTypeBottomSheetFragment; injectMembers
 * assigns no fields, so calling it leaves the fragment unchanged.
 */
package com.galrotro.legacy.checkout.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CheckoutPriceTypeBottomSheetFragment_MembersInjector implements MembersInjector<CheckoutPriceTypeBottomSheetFragment> {
  @Override
  public void injectMembers(CheckoutPriceTypeBottomSheetFragment instance) {
  }
}
