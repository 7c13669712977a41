package com.galrotro.android.venue.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module

/**
 * Anvil merges this module into AppScope; its body declares nothing.
 */
@Module
@ContributesTo(AppScope::class)
public class VenueFragment_FragmentFeatureProviderModule
