/*
 * Empty Dagger module contributed to AppScope, holding only an empty companion object.
 */
package com.galrotro.android.venue.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module

@Module
@ContributesTo(AppScope::class)
abstract class VenueBindingModule {
    companion object
}
