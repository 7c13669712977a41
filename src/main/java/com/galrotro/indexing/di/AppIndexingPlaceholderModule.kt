/*
 * Empty Dagger module contributed to AppScope; it declares and includes no bindings.
 */
package com.galrotro.indexing.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module

@ContributesTo(AppScope::class)
@Module
public abstract class AppIndexingPlaceholderModule
