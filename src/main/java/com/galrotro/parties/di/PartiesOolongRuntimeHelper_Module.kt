package com.galrotro.parties.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * This module declares no provides methods, so it contributes no bindings.
 */
@ContributesTo
@Module
object PartiesOolongRuntimeHelper_Module
