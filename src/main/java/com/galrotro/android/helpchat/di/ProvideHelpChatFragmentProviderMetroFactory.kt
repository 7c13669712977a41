/*
 * Singleton provider that creates a HelpChatFragmentFragmentProvider keyed by HelpChatFragment's
 * qualified class name.
 */
package com.galrotro.android.helpchat.di

import com.galrotro.android.helpchat.view.HelpChatFragment
import dev.zacsweers.metro.Provider

/**
 * FragmentFeatureProvider provider implementation.
 * @see HelpChatFragmentFragmentProvider
 */
@Deprecated("This is a generated class.")
public object ProvideHelpChatFragmentProviderMetroFactory : Provider<Any> {
  /**
   * The component lambda builds the component from its factory, and the fragment lambda then reads
   * the fragment from it. The !! holds because HelpChatFragment is not local or anonymous.
   */
  public override fun invoke(): Any = HelpChatFragmentFragmentProvider(
    name = HelpChatFragment::class.qualifiedName!!,
    provideFragment = { component -> component.fragment },
    provideComponent = { factory -> factory.provideHelpChatFragmentDagger_HelpChatFragment_FeatureComponent() },
  )
}
