/*
 * Supplies CreateAccountOrSignInViewReducer.Impl to Dagger as a Factory that needs no injected
 * dependencies and holds no fields of its own.
 */
package com.galrotro.android.auth.presentation.smsauth.props;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateAccountOrSignInViewReducer_Impl_Factory implements Factory<CreateAccountOrSignInViewReducer.Impl> {
  /**
   * Calls the no-argument constructor on every call, so two get() calls yield two distinct Impl
   * objects; any sharing must come from the component.
   */
  @Override
  public CreateAccountOrSignInViewReducer.Impl get() {
    return new CreateAccountOrSignInViewReducer.Impl();
  }

  public static final class InstanceHolder {
  }
}
