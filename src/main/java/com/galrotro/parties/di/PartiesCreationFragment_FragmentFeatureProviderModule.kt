/*
 * Empty Dagger module contributed to AppScope through Anvil, with no bindings.
 */
package com.galrotro.parties.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(AppScope::class)
@Module
public class PartiesCreationFragment_FragmentFeatureProviderModule
