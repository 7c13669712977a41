/*
 * Exposes SmsAuthTwoFactorEffects to Dagger through the Factory interface, whose get() a component
 * calls for instances; the class keeps no fields or state.
 */
package com.galrotro.android.auth.presentation.smsauth.effect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmsAuthTwoFactorEffects_Factory implements Factory<SmsAuthTwoFactorEffects> {
  @Override
  public SmsAuthTwoFactorEffects get() {
    throw null;
  }
}
