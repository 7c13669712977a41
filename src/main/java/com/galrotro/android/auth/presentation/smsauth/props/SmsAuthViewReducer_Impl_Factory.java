/*
 * Exposes the nested SmsAuthViewReducer.Impl type to Dagger through the Factory interface, whose
 * get() a component calls for instances; no fields are kept.
 */
package com.galrotro.android.auth.presentation.smsauth.props;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmsAuthViewReducer_Impl_Factory implements Factory<SmsAuthViewReducer.Impl> {
  @Override
  public SmsAuthViewReducer.Impl get() {
    throw null;
  }
}
