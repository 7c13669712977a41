/*
 * Dagger members injector for MembershipCardHeaderView. Dagger passes an existing view to
 * injectMembers to set its fields, and this injectMembers throws an IllegalStateException for
 * every instance.
 */
package com.galrotro.android.dayofevent.membershipcards.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MembershipCardHeaderView_MembersInjector implements MembersInjector<MembershipCardHeaderView> {
  @Override
  public void injectMembers(MembershipCardHeaderView instance) {
    throw new IllegalStateException();
  }
}
