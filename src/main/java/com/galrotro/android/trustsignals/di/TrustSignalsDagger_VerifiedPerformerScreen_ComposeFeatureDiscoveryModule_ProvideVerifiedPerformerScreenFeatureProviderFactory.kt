/*
 * Builds the ComposeFeatureProvider for the verified-performer screen as a Dagger factory that
 * takes no inputs. get delegates to the static companion function, which takes the qualified name
 * of VerifiedPerformerPresentation and wraps it in an anonymous provider along with a lambda. That
 * lambda defers component creation until a caller supplies a FeatureComponentProvider. Then it
 * makes a single call on that provider to get the performer screen's feature component.
 */
package com.galrotro.android.trustsignals.di

import android.os.Parcelable

import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerMessage
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerModel
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerPresentation
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerProps
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerProvidedEffects
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

import dagger.internal.Factory

/**
 * Star projections in the binding type hide the message, model, props and effects type arguments
 * from consumers of this factory.
 */
public class TrustSignalsDagger_VerifiedPerformerScreen_ComposeFeatureDiscoveryModule_ProvideVerifiedPerformerScreenFeatureProviderFactory : Factory<ComposeFeatureProvider<*, *, *>> {
  /**
   * A new anonymous provider is created on each call, since neither get nor the companion function
   * stores one.
   */
  public override fun `get`(): ComposeFeatureProvider<*, *, *> = provideVerifiedPerformerScreenFeatureProvider()

  public companion object {
    // @JvmStatic makes this callable from Java as a static method of the factory class.
    @JvmStatic
    public fun provideVerifiedPerformerScreenFeatureProvider(): ComposeFeatureProvider<PresentationDependencies<OolongRuntimeHelper<VerifiedPerformerMessage, VerifiedPerformerModel, VerifiedPerformerProps, Parcelable>, VerifiedPerformerProvidedEffects>, TrustSignalsDagger_VerifiedPerformerScreen_FeatureComponent, TrustSignalsDagger_VerifiedPerformerScreen_FeatureComponentProvider> {
      // The feature is named after its presentation class
      val featureName = checkNotNull(VerifiedPerformerPresentation::class.qualifiedName)
      return object : ComposeFeatureProvider<PresentationDependencies<OolongRuntimeHelper<VerifiedPerformerMessage, VerifiedPerformerModel, VerifiedPerformerProps, Parcelable>, VerifiedPerformerProvidedEffects>, TrustSignalsDagger_VerifiedPerformerScreen_FeatureComponent, TrustSignalsDagger_VerifiedPerformerScreen_FeatureComponentProvider> {
        // Holds the presentation's qualified name, for example
        // com.galrotro.android.trustsignals.presentation.VerifiedPerformerPresentation.
        // checkNotNull throws IllegalStateException if it is null.
        override val name: String = featureName

        // The lambda only forwards to the supplied provider, so which component instance is
        // returned depends wholly on that provider.
        override val provideComponent: (TrustSignalsDagger_VerifiedPerformerScreen_FeatureComponentProvider) -> TrustSignalsDagger_VerifiedPerformerScreen_FeatureComponent =
            { provider -> provider.provideTrustSignalsDagger_VerifiedPerformerScreen_FeatureComponent() }
      }
    }
  }
}
