/*
 * Exposes the nested SmsAuthCompletionUpdateReducer.Impl type to Dagger through the Factory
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
public final class SmsAuthCompletionUpdateReducer_Impl_Factory implements Factory<SmsAuthCompletionUpdateReducer.Impl> {
  @Override
  public SmsAuthCompletionUpdateReducer.Impl get() {
    throw null;
  }
}
