/*
 * Empty abstract Dagger module with an empty companion object, which Anvil contributes to the
 * AppScope component.
 */
package com.galrotro.performer.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(AppScope::class)
@Module
public abstract class PerformerBindingModule {
  public companion object
}
