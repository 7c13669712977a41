package com.galrotro.parties.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Declares no bindings. The ProvidePartiesCreationFragmentProviderFactory class carries its
 * provide method.
 */
@ContributesTo
@Module
public class PartiesCreationFragment_FragmentFeatureProviderModule
