package com.galrotro.parties.di

import com.squareup.anvil.annotations.ContributesTo

/**
 * Anvil merges this Dagger module into a component; the class itself declares no members.
 */
@ContributesTo
@dagger.Module
public class PartiesShareFragment_FragmentFeatureProviderModule
