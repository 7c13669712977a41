/*
 * Empty Dagger module that Anvil contributes to the Any scope.
 */
package com.galrotro.twofactor.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(scope = Any::class)
public class TwoFactorDagger_VerificationScreen_ComposeFeatureDiscoveryModule
