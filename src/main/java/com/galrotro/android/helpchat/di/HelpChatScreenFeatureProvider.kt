package com.galrotro.android.helpchat.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.android.helpchat.presentation.Message
import com.galrotro.android.helpchat.presentation.Model
import com.galrotro.android.helpchat.presentation.Props
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

/**
 * @see ProvideProvideHelpChatScreenFeatureProviderMetroFactory
 */
public class HelpChatScreenFeatureProvider(
  public override val name: String,
  public override val provideComponent: (HelpChatScreenDagger_ProvideHelpChatScreen_FeatureComponent.Factory) -> HelpChatScreenDagger_ProvideHelpChatScreen_FeatureComponent,
) : ComposeFeatureProvider<PresentationRuntimeOnlyDependencies<OolongRuntimeHelper<Message,
    Model, Props, Parcelable>>, HelpChatScreenDagger_ProvideHelpChatScreen_FeatureComponent,
    HelpChatScreenDagger_ProvideHelpChatScreen_FeatureComponent.Factory>
