/*
 * Reads the FeatureComponentProviderProvider held by an InstanceFactory and asks it for the
 * activity's FeatureComponentProvider on each invoke; that provider must already exist by then,
 * per the interface's contract.
 */
package com.galrotro.di.host.activity

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory

@Deprecated(message = "You should be using \${term('component_function_property')} instead of the generated factory.")
public class `FeatureComponentProviderModule$ProvideFeatureComponentProviderMetroFactory` public
    constructor(
  public val provider: InstanceFactory<*>,
) : Provider<Any> {
  public override operator fun invoke(): Any =
      (provider.value as FeatureComponentProviderProvider).featureComponentProvider()
}
