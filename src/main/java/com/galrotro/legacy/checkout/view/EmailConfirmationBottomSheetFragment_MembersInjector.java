/*
 * Implements Dagger's MembersInjector for EmailConfirmationBottomSheetFragment; injectMembers
 * assigns nothing, so the fragment's fields keep whatever values they already had.
 */
package com.galrotro.legacy.checkout.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EmailConfirmationBottomSheetFragment_MembersInjector implements MembersInjector<EmailConfirmationBottomSheetFragment> {
  @Override
  public void injectMembers(EmailConfirmationBottomSheetFragment instance) {
  }
}
