/*
 * Contributes an empty abstract Dagger module to ActivityScope through Anvil; it declares no
 * bindings.
 */
package com.galrotro.android.anvil

import com.galrotro.dagger.scope.ActivityScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(
    scope = ActivityScope::class,
)
@Module
abstract class ActivityHostInitializablesBindingModule
