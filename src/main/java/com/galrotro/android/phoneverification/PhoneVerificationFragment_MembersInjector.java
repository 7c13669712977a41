/*
 * Dagger MembersInjector for PhoneVerificationFragment; injectMembers injects no fields and throws
 * a NullPointerException on every call.
 */
package com.galrotro.android.phoneverification;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PhoneVerificationFragment_MembersInjector implements MembersInjector<PhoneVerificationFragment> {
  @Override
  public void injectMembers(PhoneVerificationFragment instance) {
    throw null;
  }
}
