/*
 * Empty Dagger module contributed to AppScope; it declares no bindings of its own.
 */
package com.galrotro.android.mlbticketscarousel.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(AppScope::class)
class MlbTicketsCarouselFragmentDagger_FeatureDependencyGraphProviderModule
