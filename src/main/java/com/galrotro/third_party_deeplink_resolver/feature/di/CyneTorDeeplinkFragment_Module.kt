/*
 * An empty Dagger module contributed to FeatureScope. It has no bindings and is the subcomponent's
 * listed module.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(scope = FeatureScope::class)
public class CyneTorDeeplinkFragment_Module
