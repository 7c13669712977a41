package com.galrotro.android.di.application

import android.os.Parcelable
import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.di.application.GalroTroApplicationGraph.Impl.GalroTroActivityGraphImpl
import com.galrotro.contract.navigation.Navigator
import com.galrotro.java.tracker.OnEntranceDeeplinkActionEffectService
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.third_party_deeplink_resolver.feature.di.ThirdPartyDeeplinkResolverFragmentDagger_ThirdPartyDeeplinkResolverFragment_FeatureComponent
import com.galrotro.third_party_deeplink_resolver.feature.di.ThirdPartyDeeplinkResolverImpl
import com.galrotro.third_party_deeplink_resolver.presentation.resolver.Message
import com.galrotro.third_party_deeplink_resolver.presentation.resolver.Model
import com.galrotro.third_party_deeplink_resolver.presentation.resolver.Props
import com.galrotro.third_party_deeplink_resolver.presentation.resolver.ThirdPartyDeeplinkResolverPresentation
import com.galrotro.third_party_deeplink_resolver.view.ThirdPartyDeeplinkResolverFragment

/*
 * The third-party link resolver of the activity graph (GalroTroActivity's nav host shows it for a
 * short link): its fragment and the fragment's dependencies, over the app's third-party resolvers.
 */

/**
 * Resolves the link through the app's resolvers (the first that knows it wins), tracks the
 * resolved entrance and navigates on to the resolved link, or to the app's root.
 */
internal fun GalroTroActivityGraphImpl.thirdPartyDeeplinkResolverFragmentComponent(navigator: Navigator) =
  object : ThirdPartyDeeplinkResolverFragmentDagger_ThirdPartyDeeplinkResolverFragment_FeatureComponent {
    override val fragment = ThirdPartyDeeplinkResolverFragment(
      object : FeatureDependencyGraphProvider<ThirdPartyDeeplinkResolverFragment.Dependencies> {
        override fun provide() = object : FeatureDependencyGraph<ThirdPartyDeeplinkResolverFragment.Dependencies> {
          override val dependencies: Any = galroTroApplicationGraphImpl.let { app ->
            ThirdPartyDeeplinkResolverFragment.Dependencies(
              OolongRuntimeHelper<Message, Model, Props, Parcelable>(
                ThirdPartyDeeplinkResolverPresentation(
                  ThirdPartyDeeplinkResolverImpl(app.legacySingletonBridgeModuleInstance.provideThirdPartyDeeplinkResolvers()),
                  OnEntranceDeeplinkActionEffectService(app.provideAnalyticsActionTrackerImplProvider()),
                ),
                app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher,
              ),
            )
          }
        }
      },
      navigator,
    )
  }
