/*
 * Empty Dagger module that Anvil contributes to the AppScope component.
 */
package com.galrotro.networking.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dev.zacsweers.metro.AppScope

@Module
@ContributesTo(AppScope::class)
class NetworkingBindingModule
