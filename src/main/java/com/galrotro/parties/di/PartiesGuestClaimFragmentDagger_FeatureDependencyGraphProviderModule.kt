/*
 * Empty Dagger module contributed to AppScope through Anvil, declaring no bindings of its own.
 */
package com.galrotro.parties.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(AppScope::class)
@Module
public class PartiesGuestClaimFragmentDagger_FeatureDependencyGraphProviderModule
