package com.galrotro.event.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.event.presentation.quantityupfront.Message
import com.galrotro.event.presentation.quantityupfront.Model
import com.galrotro.event.presentation.quantityupfront.Props
import com.galrotro.event.presentation.quantityupfront.QuantityUpfrontProvidedEffects
import com.galrotro.oolong.android.OolongRuntimeHelper

/**
 * Describes the quantity-upfront Compose feature to the feature framework: it carries the
 * feature's name and tells how to obtain its Dagger feature component from a component provider.
 * Its type arguments fix what the screen receives. That is PresentationDependencies built on an
 * OolongRuntimeHelper over the screen's Message, Model, Props and Parcelable, together with
 * QuantityUpfrontProvidedEffects.
 */
@SuppressWarnings("unchecked", "RedundantCast")
public class EventDagger_QuantityUpfrontScreen_ComposeFeatureProvider(
    public override val name: String,
) : ComposeFeatureProvider<PresentationDependencies<OolongRuntimeHelper<Message, Model,
    Props, Parcelable>, QuantityUpfrontProvidedEffects>, EventDagger_QuantityUpfrontScreen_FeatureComponent,
    EventDagger_QuantityUpfrontScreen_FeatureComponentProvider> {
  /**
   * This is a lambda rather than a stored component. The caller passes in the provider, and each
   * invocation asks that provider for the feature component.
   */
  override val provideComponent:
      (EventDagger_QuantityUpfrontScreen_FeatureComponentProvider) ->
      EventDagger_QuantityUpfrontScreen_FeatureComponent = { provider ->
      provider.provideEventDagger_QuantityUpfrontScreen_FeatureComponent() }
}
