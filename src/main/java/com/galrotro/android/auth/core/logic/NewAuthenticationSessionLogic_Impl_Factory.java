/*
 * Dagger Factory that yields the nested Impl class of NewAuthenticationSessionLogic. The class is
 * final, holds no fields and exposes only the overridden get().
 */
package com.galrotro.android.auth.core.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewAuthenticationSessionLogic_Impl_Factory implements Factory<NewAuthenticationSessionLogic.Impl> {
  @Override
  public NewAuthenticationSessionLogic.Impl get() {
    throw null;
  }
}
