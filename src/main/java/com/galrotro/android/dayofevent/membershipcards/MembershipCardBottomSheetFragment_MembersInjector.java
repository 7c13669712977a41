/*
 * Dagger members injector for MembershipCardBottomSheetFragment. Dagger passes an existing
 * fragment to injectMembers to set its fields, and this injectMembers throws an
 * IllegalStateException for every instance without setting anything.
 */
package com.galrotro.android.dayofevent.membershipcards;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MembershipCardBottomSheetFragment_MembersInjector implements MembersInjector<MembershipCardBottomSheetFragment> {
  @Override
  public void injectMembers(MembershipCardBottomSheetFragment instance) {
    throw new IllegalStateException();
  }
}
