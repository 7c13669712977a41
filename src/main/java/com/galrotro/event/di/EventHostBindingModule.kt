package com.galrotro.event.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo
abstract class EventHostBindingModule
