/*
 * Dagger module contributed to TwoFactorAuthenticationExportScope that declares no provides
 * methods or bindings.
 */
package com.galrotro.twofactor.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(TwoFactorAuthenticationExportScope::class)
@Module
public class TwoFactorDagger_TwoFactorAuthenticationProvidedEffectsHelperModule
