/*
 * Empty Dagger module contributed to AppScope through Anvil, declaring no bindings.
 */
package com.galrotro.location.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dev.zacsweers.metro.AppScope

@Module
@ContributesTo(AppScope::class)
abstract class LocationBindingModule {
}
