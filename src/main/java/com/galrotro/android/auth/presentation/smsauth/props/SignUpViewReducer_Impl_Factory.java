/*
 * Supplies SignUpViewReducer.Impl to Dagger as a Factory that needs no injected dependencies and
 * holds no fields.
 */
package com.galrotro.android.auth.presentation.smsauth.props;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignUpViewReducer_Impl_Factory implements Factory<SignUpViewReducer.Impl> {
  /**
   * Calls the no-argument constructor on every call, so two get() calls yield two distinct Impl
   * objects; sharing must come from the component.
   */
  @Override
  public SignUpViewReducer.Impl get() {
    return new SignUpViewReducer.Impl();
  }

  public static final class InstanceHolder {
  }
}
