/*
 * Contributes to the RootScope component a ComposeFeatureProvider for the two-factor
 * authentication presentation. Its dependencies type pairs an Oolong runtime helper over the
 * screen's Message, Model, Props and Parcelable with the screen's provided effects. Unlike the
 * fragment provider, it supplies only the component step, with no lambda that pulls a screen out
 * of the component.
 */
package com.galrotro.twofactor.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.twofactor.presentation.authentication.Message
import com.galrotro.twofactor.presentation.authentication.Model
import com.galrotro.twofactor.presentation.authentication.Props
import com.galrotro.twofactor.presentation.authentication.TwoFactorAuthenticationPresentation
import com.galrotro.twofactor.presentation.authentication.TwoFactorAuthenticationProvidedEffects
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

/**
 * Provides the compose feature provider of the authentication screen.
 */
@ContributesTo(RootScope::class)
@Module
public class TwoFactorDagger_AuthenticationScreen_ComposeFeatureDiscoveryModule {
  @Provides
  public fun provideAuthenticationScreenFeatureProvider(): ComposeFeatureProvider<*, *, *> =
      object : ComposeFeatureProvider<PresentationDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>, TwoFactorAuthenticationProvidedEffects>, TwoFactorDagger_AuthenticationScreen_FeatureComponent, TwoFactorDagger_AuthenticationScreen_FeatureComponentProvider>
          {
        // Keyed by the presentation class's fully qualified JVM name,
        // com.galrotro.twofactor.presentation.authentication.TwoFactorAuthenticationPresentation,
        // rather than by a fragment class.
        override val name: String = TwoFactorAuthenticationPresentation::class.java.name

        // Delegates to the RootScope-contributed provider interface to get the authentication
        // screen's feature component.
        override val provideComponent:
            (TwoFactorDagger_AuthenticationScreen_FeatureComponentProvider) ->
            TwoFactorDagger_AuthenticationScreen_FeatureComponent =
            { provider ->
          provider.provideTwoFactorDagger_AuthenticationScreen_FeatureComponent()
        }
      }
}
