/*
 * Contributes a Dagger module to AppScope whose companion object declares no provides methods.
 */
package com.galrotro.android.auth.di

import com.squareup.anvil.annotations.ContributesTo
import dev.zacsweers.metro.AppScope
import dagger.Module

@ContributesTo(AppScope::class)
@Module
public abstract class OAuthSessionContextModule {
  public companion object
}
