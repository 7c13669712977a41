package com.galrotro.parties.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Declares no bindings. The ProvidePartiesGuestClaimFragmentProviderFactory class carries its
 * provide method.
 */
@ContributesTo
@Module
public class PartiesGuestClaimFragment_FragmentFeatureProviderModule
