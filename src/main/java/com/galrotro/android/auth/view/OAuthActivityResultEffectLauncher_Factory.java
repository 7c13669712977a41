/*
 * A Dagger Factory for OAuthActivityResultEffectLauncher, annotated with Dagger's scope and
 * qualifier metadata; the dependency graph asks it for instances through its single get() method.
 */
package com.galrotro.android.auth.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OAuthActivityResultEffectLauncher_Factory implements Factory<OAuthActivityResultEffectLauncher> {
  @Override
  public OAuthActivityResultEffectLauncher get() {
    throw null;
  }
}
