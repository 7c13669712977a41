package com.galrotro.android.helpchat.di

import com.galrotro.android.helpchat.view.HelpChatFragment
import com.galrotro.di.feature.FragmentFeatureProvider

/**
 * @see ProvideHelpChatFragmentProviderMetroFactory
 */
public class HelpChatFragmentFragmentProvider(
  public override val name: String,
  override val provideFragment: (HelpChatFragmentDagger_HelpChatFragment_FeatureComponent) -> HelpChatFragment,
  override val provideComponent: (HelpChatFragmentDagger_HelpChatFragment_FeatureComponent.Factory) -> HelpChatFragmentDagger_HelpChatFragment_FeatureComponent,
) : FragmentFeatureProvider<HelpChatFragment, HelpChatFragmentDagger_HelpChatFragment_FeatureComponent, HelpChatFragmentDagger_HelpChatFragment_FeatureComponent.Factory>
