package com.galrotro.event.di

import com.squareup.anvil.annotations.ContributesTo
import dev.zacsweers.metro.AppScope
import dagger.Module

/**
 * Empty public Dagger module contributed to AppScope through Anvil; it declares no bindings.
 */
@ContributesTo(AppScope::class)
@Module
public class MapboxUiFragmentDagger_FeatureDependencyGraphProviderModule
