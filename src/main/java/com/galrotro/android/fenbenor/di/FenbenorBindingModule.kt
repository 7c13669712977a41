package com.galrotro.android.fenbenor.di

import com.squareup.anvil.annotations.ContributesTo
import dev.zacsweers.metro.AppScope
import dagger.Module

/**
 * Declares no bindings. Anvil merges it into the AppScope component, so anything added here
 * becomes app-wide.
 */
@Module
@ContributesTo(scope = AppScope::class)
internal abstract class FenbenorBindingModule
