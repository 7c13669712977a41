/*
 * Exposes the nested SmsAuthTwoFactorUpdateReducer.Impl type to Dagger through the Factory
 * interface, whose get() a component calls for instances; no fields are kept.
 */
package com.galrotro.android.auth.presentation.smsauth.reducers.update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmsAuthTwoFactorUpdateReducer_Impl_Factory implements Factory<SmsAuthTwoFactorUpdateReducer.Impl> {
  @Override
  public SmsAuthTwoFactorUpdateReducer.Impl get() {
    throw null;
  }
}
