/*
 * Dagger MembersInjector for PayoutMethodSelectFragment whose injectMembers injects no fields and
 * throws a NullPointerException each time it is called.
 */
package com.galrotro.android.payoutmethods;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PayoutMethodSelectFragment_MembersInjector implements MembersInjector<PayoutMethodSelectFragment> {
  @Override
  public void injectMembers(PayoutMethodSelectFragment instance) {
    throw null;
  }
}
