/*
 * Empty Dagger module contributed to AppScope through Anvil, declaring no bindings itself.
 */
package com.galrotro.parties.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(AppScope::class)
public class PartiesGuestClaimFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule
