/*
 * Exposes the nested AuthUserEffects.Impl type to Dagger through the Factory interface, whose
 * get() a component calls for instances; no fields are kept.
 */
package com.galrotro.android.auth.presentation.effect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthUserEffects_Impl_Factory implements Factory<AuthUserEffects.Impl> {
  @Override
  public AuthUserEffects.Impl get() {
    throw null;
  }
}
