/*
 * An empty Dagger module that Anvil contributes to AppScope; it declares no bindings.
 */
package com.galrotro.eventtickets.di

import com.squareup.anvil.annotations.ContributesTo
import dev.zacsweers.metro.AppScope
import dagger.Module

@ContributesTo(AppScope::class)
@Module
class TicketsCarouselFragmentArch2Dagger_FeatureDependencyGraphProviderModule {
}
