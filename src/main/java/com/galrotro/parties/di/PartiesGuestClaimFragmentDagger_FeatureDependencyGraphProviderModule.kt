package com.galrotro.parties.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Declares no bindings; the body is empty.
 */
@ContributesTo
@Module
public class PartiesGuestClaimFragmentDagger_FeatureDependencyGraphProviderModule
