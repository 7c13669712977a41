package com.galrotro.networking.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Declares no members of its own; Dagger and Anvil only see the annotations.
 */
@Module
@ContributesTo
class NetworkingBindingModule
