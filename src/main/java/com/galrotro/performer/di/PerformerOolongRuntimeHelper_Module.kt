/*
 * A Dagger module class contributed to AppScope that declares no provision methods of its own.
 */
package com.galrotro.performer.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module

@Module
@ContributesTo(AppScope::class)
public class PerformerOolongRuntimeHelper_Module
