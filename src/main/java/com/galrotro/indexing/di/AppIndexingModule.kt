/*
 * Top module in AppScope; including it brings in the core, repository and Firebase modules.
 */
package com.galrotro.indexing.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module

@ContributesTo(AppScope::class)
@Module(
    includes = [
        AppIndexingCoreModule::class,
    ],
)
public abstract class AppIndexingModule {

}
