/*
 * Declares a feature component that exposes a HelpChatFragment, and a factory interface with one
 * method returning such a component.
 */
package com.galrotro.android.helpchat.di

import com.galrotro.android.helpchat.view.HelpChatFragment

interface HelpChatFragmentDagger_HelpChatFragment_FeatureComponent {
  val fragment: HelpChatFragment

  interface Factory {
    fun provideHelpChatFragmentDagger_HelpChatFragment_FeatureComponent(): HelpChatFragmentDagger_HelpChatFragment_FeatureComponent
  }
}
