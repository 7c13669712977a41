package com.galrotro.parties.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Declares no bindings. The RuntimeHelper factory class carries its name.
 */
@Module
@ContributesTo
public class PartiesGuestClaimFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule
