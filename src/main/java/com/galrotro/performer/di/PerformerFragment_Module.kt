package com.galrotro.performer.di

import com.squareup.anvil.annotations.ContributesTo

import dagger.Module

@Module
@ContributesTo
public object PerformerFragment_Module
