/*
 * An empty Dagger module contributed to FeatureScope. It declares no provider methods for the
 * runtime helper.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(scope = FeatureScope::class)
public class ThirdPartyDeeplinkResolverOolongRuntimeHelper_Module
