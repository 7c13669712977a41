/*
 * Builds the ComposeFeatureProvider for the verified-by screen and hands it to Dagger as a factory
 * that needs no inputs. Dagger calls get, which delegates to the static companion function. That
 * function reads the presentation class's qualified name and returns an anonymous provider holding
 * that name and a lambda. The lambda creates nothing by itself: only when a caller passes in a
 * FeatureComponentProvider does it ask that provider for the screen's feature component.
 */
package com.galrotro.android.trustsignals.di

import android.os.Parcelable

import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroMessage
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroModel
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroPresentation
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroProps
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroProvidedEffects
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

import dagger.internal.Factory

/**
 * The binding is typed with star projections, so anything that injects it sees
 * ComposeFeatureProvider<*, *, *> rather than the full type arguments the companion function
 * declares.
 */
public class TrustSignalsDagger_VerifiedByGalroTroScreen_ComposeFeatureDiscoveryModule_ProvideVerifiedByGalroTroScreenFeatureProviderFactory : Factory<ComposeFeatureProvider<*, *, *>> {
  /**
   * Each call builds a fresh anonymous provider object, because nothing is cached here or in the
   * companion.
   */
  public override fun `get`(): ComposeFeatureProvider<*, *, *> = provideVerifiedByGalroTroScreenFeatureProvider()

  public companion object {
    // @JvmStatic lets Java callers invoke this as a static method on the factory class without
    // going through Companion.
    @JvmStatic
    public fun provideVerifiedByGalroTroScreenFeatureProvider(): ComposeFeatureProvider<PresentationDependencies<OolongRuntimeHelper<VerifiedByGalroTroMessage, VerifiedByGalroTroModel, VerifiedByGalroTroProps, Parcelable>, VerifiedByGalroTroProvidedEffects>, TrustSignalsDagger_VerifiedByGalroTroScreen_FeatureComponent, TrustSignalsDagger_VerifiedByGalroTroScreen_FeatureComponentProvider> {
      // The feature is named after its presentation class
      val featureName = checkNotNull(VerifiedByGalroTroPresentation::class.qualifiedName)
      return object : ComposeFeatureProvider<PresentationDependencies<OolongRuntimeHelper<VerifiedByGalroTroMessage, VerifiedByGalroTroModel, VerifiedByGalroTroProps, Parcelable>, VerifiedByGalroTroProvidedEffects>, TrustSignalsDagger_VerifiedByGalroTroScreen_FeatureComponent, TrustSignalsDagger_VerifiedByGalroTroScreen_FeatureComponentProvider> {
        // Holds the presentation's qualified name, for example
        // com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroPresentation.
        // checkNotNull throws IllegalStateException if it is null.
        override val name: String = featureName

        // The returned component comes entirely from the supplied provider, and this lambda keeps
        // no reference to it after returning.
        override val provideComponent: (TrustSignalsDagger_VerifiedByGalroTroScreen_FeatureComponentProvider) -> TrustSignalsDagger_VerifiedByGalroTroScreen_FeatureComponent =
            { provider -> provider.provideTrustSignalsDagger_VerifiedByGalroTroScreen_FeatureComponent() }
      }
    }
  }
}
