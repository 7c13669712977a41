/*
 * Empty Dagger module that Anvil contributes to AppScope; it declares no bindings.
 */
package com.galrotro.android.eventinfowindow.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(AppScope::class)
class EventInfoWindowBindingModule
