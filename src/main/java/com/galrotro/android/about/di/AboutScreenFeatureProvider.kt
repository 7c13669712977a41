/*
 * Describes the About Compose screen to the feature system. The name identifies the screen, and
 * provideComponent turns the AppScope AboutDagger_AboutScreen_FeatureComponentProvider into the
 * screen's feature component. Its dependency type pairs AboutProvidedEffects with the same
 * OolongRuntimeHelper type that the RuntimeHelperModule factory is typed to supply.
 */
package com.galrotro.android.about.di

import android.os.Parcelable
import com.galrotro.android.about.presentation.AboutProvidedEffects
import com.galrotro.android.about.presentation.Message
import com.galrotro.android.about.presentation.Model
import com.galrotro.android.about.presentation.Props
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

public class AboutScreenFeatureProvider public constructor(
  public override val name: String,
) : ComposeFeatureProvider<PresentationDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>, AboutProvidedEffects>, AboutDagger_AboutScreen_FeatureComponent, AboutDagger_AboutScreen_FeatureComponentProvider> {
  public override val provideComponent: (AboutDagger_AboutScreen_FeatureComponentProvider) ->
      AboutDagger_AboutScreen_FeatureComponent = { featureComponentProvider:
      AboutDagger_AboutScreen_FeatureComponentProvider ->
      featureComponentProvider.provideAboutDagger_AboutScreen_FeatureComponent() }
}
