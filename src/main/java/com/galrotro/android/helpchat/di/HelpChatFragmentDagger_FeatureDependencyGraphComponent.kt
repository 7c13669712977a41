/*
 * Declares the help chat fragment's dependency graph, exposing HelpChatFragment.Dependencies, and
 * a factory interface whose one method returns that graph.
 */
package com.galrotro.android.helpchat.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.helpchat.view.HelpChatFragment

interface HelpChatFragmentDagger_FeatureDependencyGraphComponent :
  FeatureDependencyGraph<HelpChatFragment.Dependencies> {

  interface Factory {
    fun provideHelpChatFragmentDagger_FeatureDependencyGraphComponent(): HelpChatFragmentDagger_FeatureDependencyGraphComponent
  }
}
