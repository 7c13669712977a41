/*
 * An empty Dagger module contributed to AppScope that adds no bindings.
 */
package com.galrotro.performer.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module

@Module
@ContributesTo(AppScope::class)
public object PerformerFragment_Module
