/*
 * Empty Dagger module that Anvil merges into the AppScope component; it declares no provider
 * methods of its own.
 */
package com.galrotro.performer.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(AppScope::class)
public class PerformerFragmentDagger_FeatureDependencyGraphProviderModule
