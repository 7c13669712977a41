/*
 * Exposes the nested SmsAuthOtpVerificationUpdateReducer.Impl type to Dagger through the Factory
 * interface, whose get() a component calls for instances; the class keeps no fields.
 */
package com.galrotro.android.auth.presentation.smsauth.reducers.update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmsAuthOtpVerificationUpdateReducer_Impl_Factory implements Factory<SmsAuthOtpVerificationUpdateReducer.Impl> {
  @Override
  public SmsAuthOtpVerificationUpdateReducer.Impl get() {
    throw null;
  }
}
