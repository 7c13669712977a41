/*
 * An abstract Dagger module contributed to AppScope that declares no bindings or members.
 */
package com.galrotro.performer.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module

@ContributesTo(AppScope::class)
@Module
public abstract class PerformerHostModule
