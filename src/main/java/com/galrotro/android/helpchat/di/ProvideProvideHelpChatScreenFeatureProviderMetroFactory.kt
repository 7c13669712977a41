/*
 * Singleton provider that creates a HelpChatScreenFeatureProvider named after
 * HelpChatPresentation's qualified class name.
 */
package com.galrotro.android.helpchat.di

import com.galrotro.android.helpchat.presentation.HelpChatPresentation
import dev.zacsweers.metro.Provider

/**
 * ComposeFeatureProvider provider implementation.
 * @see HelpChatScreenFeatureProvider
 */
@Deprecated("This is a generated class.")
public object ProvideProvideHelpChatScreenFeatureProviderMetroFactory : Provider<Any> {
  /**
   * The lambda defers building the screen component until a caller passes in its factory.
   */
  public override fun invoke(): Any = HelpChatScreenFeatureProvider(
    name = HelpChatPresentation::class.qualifiedName!!,
    provideComponent = { factory ->
      factory.provideHelpChatScreenDagger_ProvideHelpChatScreen_FeatureComponent()
    },
  )
}
