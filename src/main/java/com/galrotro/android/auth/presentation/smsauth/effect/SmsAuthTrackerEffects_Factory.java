/*
 * Exposes SmsAuthTrackerEffects to Dagger through the Factory interface, whose get() a component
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
public final class SmsAuthTrackerEffects_Factory implements Factory<SmsAuthTrackerEffects> {
  @Override
  public SmsAuthTrackerEffects get() {
    throw null;
  }
}
