package com.galrotro.performer.di

import com.squareup.anvil.annotations.ContributesTo

import dagger.Module

/**
 * Abstract with no members, so Dagger never instantiates it and gets no bindings.
 */
@ContributesTo
@Module
public abstract class PerformerHostModule
