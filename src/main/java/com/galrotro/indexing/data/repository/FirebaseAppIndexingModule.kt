/*
 * Empty Dagger module in AppScope, included by AppIndexingRepositoryModule; binds nothing.
 */
package com.galrotro.indexing.data.repository

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module

@ContributesTo(AppScope::class)
@Module
public abstract class FirebaseAppIndexingModule
