/*
 * Module object contributed to FeatureHostScope that declares no provider methods, so it adds no
 * bindings.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import com.galrotro.anvil.host.FeatureHostScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(
    scope = FeatureHostScope::class
)
@Module
object ThirdPartyDeeplinkResolverFragmentDagger_OolongRuntimeHelper_RuntimeHelperModule
