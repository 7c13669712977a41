/*
 * Describes the change phone Compose feature for the DI layer. It carries a name and is typed by
 * the screen's PresentationDependencies over the OolongRuntimeHelper and
 * ChangePhoneProvidedEffects. Its provideComponent lambda asks a
 * ChangePhoneDagger_ChangePhoneScreen_FeatureComponentProvider for the screen's feature
 * subcomponent. The discovery factory builds it with ChangePhonePresentation's qualified class
 * name as the name.
 */
package com.galrotro.android.changephone.di

import android.os.Parcelable

import com.galrotro.android.changephone.presentation.ChangePhoneProvidedEffects
import com.galrotro.android.changephone.presentation.Message
import com.galrotro.android.changephone.presentation.Model
import com.galrotro.android.changephone.presentation.Props
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

/**
 * Compose feature provider for the change phone screen, resolving its
 * [ChangePhoneDagger_ChangePhoneScreen_FeatureComponent] from a
 * [ChangePhoneDagger_ChangePhoneScreen_FeatureComponentProvider].
 */
public class ChangePhoneScreenFeatureProvider(
  override val name: String,
) : ComposeFeatureProvider<
  PresentationDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>, ChangePhoneProvidedEffects>,
  ChangePhoneDagger_ChangePhoneScreen_FeatureComponent,
  ChangePhoneDagger_ChangePhoneScreen_FeatureComponentProvider
  >{
  // The lambda holds no state; each call goes straight to the provider's method.
  override val provideComponent: (
    componentProvider: ChangePhoneDagger_ChangePhoneScreen_FeatureComponentProvider,
  ) -> ChangePhoneDagger_ChangePhoneScreen_FeatureComponent = { it.provideChangePhoneDagger_ChangePhoneScreen_FeatureComponent() }
}
