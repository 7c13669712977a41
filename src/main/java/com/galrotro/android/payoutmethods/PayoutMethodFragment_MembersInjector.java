/*
 * Dagger MembersInjector for PayoutMethodFragment; injectMembers sets nothing and throws a
 * NullPointerException on every call, as throw null does.
 */
package com.galrotro.android.payoutmethods;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PayoutMethodFragment_MembersInjector implements MembersInjector<PayoutMethodFragment> {
  @Override
  public void injectMembers(PayoutMethodFragment instance) {
    throw null;
  }
}
