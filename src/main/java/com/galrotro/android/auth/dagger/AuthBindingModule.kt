/*
 * Empty abstract Dagger module that Anvil merges into the application-scoped component.
 */
package com.galrotro.android.auth.dagger

import com.galrotro.android.anvil.application.AnvilApplicationScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(AnvilApplicationScope::class)
@Module
public abstract class AuthBindingModule
