/*
 * Empty Dagger module contributed to AppScope, replacing no other modules and including none.
 */
package com.galrotro.android.eventinfowindow.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(
  scope = AppScope::class,
  replaces = [],
)
@Module(
  includes = [],
)
public class EventInfoWindowDagger_EventInfoWindowProvidedEffectsHelperModule
