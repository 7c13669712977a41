/*
 * Dagger module contributed to `AppScope` through Anvil; it has no members.
 */
package com.galrotro.android.listings.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(AppScope::class)
@Module
class ListingsModule
