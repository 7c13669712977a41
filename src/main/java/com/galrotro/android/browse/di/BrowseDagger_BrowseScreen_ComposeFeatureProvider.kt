/*
 * Describes the top-level browse screen to the compose feature system: a name plus a function
 * mapping a BrowseDagger_BrowseScreen_FeatureComponentProvider to the screen's feature component.
 * Its type arguments use the presentation package's Message, Model and Props, which differ from
 * the list screen's types of the same names, together with BrowseProvidedEffects.
 */
package com.galrotro.android.browse.di

import android.os.Parcelable
import com.galrotro.android.browse.presentation.BrowseProvidedEffects
import com.galrotro.android.browse.presentation.Message
import com.galrotro.android.browse.presentation.Model
import com.galrotro.android.browse.presentation.Props
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

public class BrowseDagger_BrowseScreen_ComposeFeatureProvider(
  override val name: String,
) : ComposeFeatureProvider<PresentationDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>, BrowseProvidedEffects>, BrowseDagger_BrowseScreen_FeatureComponent, BrowseDagger_BrowseScreen_FeatureComponentProvider> {
  /**
   * Nothing is built when this object is created; the provider is asked for a component each time
   * the lambda runs.
   */
  override val provideComponent:
      (BrowseDagger_BrowseScreen_FeatureComponentProvider) ->
      BrowseDagger_BrowseScreen_FeatureComponent =
      { provider: BrowseDagger_BrowseScreen_FeatureComponentProvider ->
    provider.provideBrowseDagger_BrowseScreen_FeatureComponent()
  }
}
