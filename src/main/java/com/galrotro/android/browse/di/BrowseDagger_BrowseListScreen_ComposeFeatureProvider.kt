/*
 * Describes the browse list screen to the compose feature system: a name plus a function that
 * turns a BrowseDagger_BrowseListScreen_FeatureComponentProvider into the screen's feature
 * component. The type arguments fix what the screen receives. That is an OolongRuntimeHelper over
 * the list package's Message, Model and Props with Parcelable, together with
 * BrowseListProvidedEffects.
 */
package com.galrotro.android.browse.di

import android.os.Parcelable
import com.galrotro.android.browse.presentation.list.BrowseListProvidedEffects
import com.galrotro.android.browse.presentation.list.Message
import com.galrotro.android.browse.presentation.list.Model
import com.galrotro.android.browse.presentation.list.Props
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

public class BrowseDagger_BrowseListScreen_ComposeFeatureProvider(
  override val name: String,
) : ComposeFeatureProvider<PresentationDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>, BrowseListProvidedEffects>, BrowseDagger_BrowseListScreen_FeatureComponent, BrowseDagger_BrowseListScreen_FeatureComponentProvider> {
  /**
   * The lambda only calls the provider when it is invoked, so constructing this object builds no
   * component; each invocation asks the provider again.
   */
  override val provideComponent:
      (BrowseDagger_BrowseListScreen_FeatureComponentProvider) ->
      BrowseDagger_BrowseListScreen_FeatureComponent =
      { provider: BrowseDagger_BrowseListScreen_FeatureComponentProvider ->
    provider.provideBrowseDagger_BrowseListScreen_FeatureComponent()
  }
}
