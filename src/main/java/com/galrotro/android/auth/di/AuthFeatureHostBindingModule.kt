/*
 * Activity-scoped Dagger module, contributed through Anvil, that builds an
 * OAuthActivityResultEffectLauncher from an ActivityResultEffectFactory and the launcher's
 * Contract, both taken from the graph.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.activityresult_effects.ActivityResultEffectFactory
import com.galrotro.android.auth.view.OAuthActivityResultEffectLauncher
import com.galrotro.dagger.scope.ActivityScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

@ContributesTo(ActivityScope::class)
@Module
public abstract class AuthFeatureHostBindingModule {
  public companion object {
    /**
     * The method has no scope annotation, so each injection point receives a newly constructed
     * launcher.
     */
    @Provides
    public fun providesOAuthActivityResultEffectLauncher(
      activityResultEffectFactory: ActivityResultEffectFactory,
      contract: OAuthActivityResultEffectLauncher.Contract,
    ): OAuthActivityResultEffectLauncher =
      OAuthActivityResultEffectLauncher(activityResultEffectFactory, contract)
  }
}
