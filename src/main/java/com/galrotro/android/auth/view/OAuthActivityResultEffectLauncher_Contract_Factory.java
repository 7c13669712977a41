/*
 * Dagger Factory for the nested Contract type of OAuthActivityResultEffectLauncher. A component
 * calls get() to obtain it, and the class carries no state between calls.
 */
package com.galrotro.android.auth.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OAuthActivityResultEffectLauncher_Contract_Factory implements Factory<OAuthActivityResultEffectLauncher.Contract> {
  @Override
  public OAuthActivityResultEffectLauncher.Contract get() {
    throw null;
  }
}
