/*
 * Factory that supplies VerifiedPhoneChecker from ChangePhoneActivityModule to a Dagger component.
 * Like its sibling factories, it is final, has no state and overrides just get().
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.utilities.VerifiedPhoneChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangePhoneActivityModule_ProvideVerifiedPhoneCheckerFactory implements Factory<VerifiedPhoneChecker> {
  @Override
  public VerifiedPhoneChecker get() {
    throw null;
  }
}
