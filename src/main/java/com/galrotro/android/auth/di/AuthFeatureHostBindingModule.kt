package com.galrotro.android.auth.di

import com.galrotro.android.auth.view.OAuthActivityResultEffectLauncher
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

@ContributesTo
@Module
public abstract class AuthFeatureHostBindingModule {
  public companion object {
    /**
     * Carries no scope annotation, so each injection builds a fresh launcher.
     */
    @Provides
    public fun providesOAuthActivityResultEffectLauncher(): OAuthActivityResultEffectLauncher =
      OAuthActivityResultEffectLauncher()
  }
}
