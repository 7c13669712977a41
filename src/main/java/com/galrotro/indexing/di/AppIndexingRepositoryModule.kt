/*
 * Middle link of the chain from AppIndexingCoreModule down to FirebaseAppIndexingModule; it adds
 * no bindings itself.
 */
package com.galrotro.indexing.di

import dev.zacsweers.metro.AppScope
import com.galrotro.indexing.data.repository.FirebaseAppIndexingModule
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module

@ContributesTo(AppScope::class)
@Module(
    includes = [
        FirebaseAppIndexingModule::class,
    ],
)
public abstract class AppIndexingRepositoryModule
