/*
 * Implements Dagger's MembersInjector for CheckoutSellerNotesMoreInfoBottomSheetFragment; its
 * injectMembers body is empty, so this injector sets no field of the fragment.
 */
package com.galrotro.legacy.checkout.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CheckoutSellerNotesMoreInfoBottomSheetFragment_MembersInjector implements MembersInjector<CheckoutSellerNotesMoreInfoBottomSheetFragment> {
  @Override
  public void injectMembers(CheckoutSellerNotesMoreInfoBottomSheetFragment instance) {
  }
}
