/*
 * Empty Dagger module class contributed to AppScope; its body declares no bindings.
 */
package com.galrotro.android.venue.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module

@Module
@ContributesTo(AppScope::class)
public class VenueDagger_VenueScreen_RuntimeHelperModule
