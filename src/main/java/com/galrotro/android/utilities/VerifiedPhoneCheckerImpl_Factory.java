/*
 * Dagger Factory that builds VerifiedPhoneCheckerImpl with its no-argument constructor; each get
 * call returns a new instance, and the nested InstanceHolder declares no members.
 */
package com.galrotro.android.utilities;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerifiedPhoneCheckerImpl_Factory implements Factory<VerifiedPhoneCheckerImpl> {
  @Override
  public VerifiedPhoneCheckerImpl get() {
    return new VerifiedPhoneCheckerImpl();
  }

  public static final class InstanceHolder {}
}
