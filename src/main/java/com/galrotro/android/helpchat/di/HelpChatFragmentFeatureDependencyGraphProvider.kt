/*
 * Supplies the help chat fragment's dependency graph by casting the held FeatureComponentProvider
 * to the graph component's factory and asking that factory for the graph.
 */
package com.galrotro.android.helpchat.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.helpchat.view.HelpChatFragment
import com.galrotro.di.feature.FeatureComponentProvider

/**
 * @see ProvideDependenciesFeatureDependencyGraphProviderMetroFactory
 */
public class HelpChatFragmentFeatureDependencyGraphProvider(
  public val featureComponentProvider: FeatureComponentProvider,
) : FeatureDependencyGraphProvider<HelpChatFragment.Dependencies> {
  /**
   * The cast works only if the held provider also implements the graph component's Factory. If it
   * does not, it throws ClassCastException on every call.
   */
  public override fun provide(): FeatureDependencyGraph<HelpChatFragment.Dependencies> =
      (featureComponentProvider as HelpChatFragmentDagger_FeatureDependencyGraphComponent.Factory).provideHelpChatFragmentDagger_FeatureDependencyGraphComponent()
}
