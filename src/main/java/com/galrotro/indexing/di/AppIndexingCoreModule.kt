/*
 * Dagger module in AppScope with no bindings of its own; it pulls in AppIndexingRepositoryModule.
 */
package com.galrotro.indexing.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module

@ContributesTo(AppScope::class)
@Module(
    includes = [
        AppIndexingRepositoryModule::class,
    ],
)
public abstract class AppIndexingCoreModule
