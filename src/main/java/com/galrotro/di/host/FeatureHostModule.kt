/*
 * Turns sets of feature providers into name-keyed maps for the host. Each factory's invoke pulls a
 * set from a SetFactory, casts it and keys it by each provider's name. The compose factory also
 * pulls the activity's FeatureComponentProvider and wraps both in a FeatureScopeProvisioning.
 */
package com.galrotro.di.host

import com.galrotro.di.compose.FeatureScopeProvisioning
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.di.host.activity.`FeatureComponentProviderModule$ProvideFeatureComponentProviderMetroFactory`
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.SetFactory
import kotlinx.collections.immutable.toImmutableMap

public class FeatureHostModule {
  @Deprecated(message = "You should be using \${term('component_function_property')} instead of the generated factory.")
  public class ProvidesFragmentFeatureProviderMapMetroFactory public constructor(
    module: FeatureHostModule,
    public val fragmentProviders: SetFactory<*>,
  ) : Provider<Any> {
    public override operator fun invoke(): Any {
      val providers = fragmentProviders.invoke() as Set<FragmentFeatureProvider<*, *, *>>
      // associateBy keeps the last provider seen for a repeated name, so two fragment providers
      // sharing a name collapse into one entry without error.
      return providers.associateBy { it.name }
    }
  }

  @Deprecated(message = "You should be using \${term('component_function_property')} instead of the generated factory.")
  public class ProvidesComposeFeatureProvisioningMetroFactory public constructor(
    module: FeatureHostModule,
    public val featureHost: `FeatureComponentProviderModule$ProvideFeatureComponentProviderMetroFactory`,
    public val composeProviders: SetFactory<*>,
  ) : Provider<Any> {
    public override operator fun invoke(): Any {
      val provider = featureHost.invoke() as FeatureComponentProvider
      val providers = composeProviders.invoke() as Set<ComposeFeatureProvider<Any?, FeatureComponent<Any?>, FeatureComponentProvider>>
      // Compose providers are keyed by name to their provideComponent value and copied into an
      // immutable map; as with the fragment map, a repeated name keeps only the last provider.
      return FeatureScopeProvisioning(
        provider,
        providers.associateBy({ it.name }, { it.provideComponent }).toImmutableMap(),
        false,
      )
    }
  }
}
