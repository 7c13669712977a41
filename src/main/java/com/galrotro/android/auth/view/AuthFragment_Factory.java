/*
 * Dagger Factory binding for AuthFragment; it holds no providers or shared state, so get() uses no
 * injected inputs.
 */
package com.galrotro.android.auth.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthFragment_Factory implements Factory<AuthFragment> {
  @Override
  public AuthFragment get() {
    throw null;
  }

}
