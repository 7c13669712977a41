/*
 * Provider that builds a new HelpChatFragmentFeatureDependencyGraphProvider on each invoke, taking
 * the FeatureComponentProvider from the injected factory.
 */
package com.galrotro.android.helpchat.di

import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.di.host.activity.`FeatureComponentProviderModule$ProvideFeatureComponentProviderMetroFactory`
import dev.zacsweers.metro.Provider

/**
 * FeatureDependencyGraphProvider provider implementation.
 * @see HelpChatFragmentFeatureDependencyGraphProvider
 */
@Deprecated("This is a generated class.")
public class ProvideDependenciesFeatureDependencyGraphProviderMetroFactory(
  public val featureComponentProvider: `FeatureComponentProviderModule$ProvideFeatureComponentProviderMetroFactory`,
) : Provider<Any> {
  /**
   * The injected factory is called on every invoke and its untyped result is cast. Any type other
   * than FeatureComponentProvider throws ClassCastException.
   */
  public override fun invoke(): Any = HelpChatFragmentFeatureDependencyGraphProvider(
    featureComponentProvider = featureComponentProvider() as FeatureComponentProvider,
  )
}
