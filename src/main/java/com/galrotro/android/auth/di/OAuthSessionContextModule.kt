package com.galrotro.android.auth.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Anvil merges this module into a component, so no component lists it by hand.
 */
@ContributesTo
@Module
public abstract class OAuthSessionContextModule {
  public companion object
}
