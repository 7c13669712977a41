package com.galrotro.performer.di

import com.squareup.anvil.annotations.ContributesTo

import dagger.Module

/**
 * Has no members, so merging it adds no bindings.
 */
@Module
@ContributesTo
public class PerformerOolongRuntimeHelper_Module
