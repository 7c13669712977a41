package com.galrotro.android.fenbenor.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

/**
 * Declares no bindings. Anvil merges it into the AppScopeMarker component, so anything added here
 * becomes app-wide.
 */
@Module
@ContributesTo(scope = AppScopeMarker::class)
internal abstract class FenbenorBindingModule
