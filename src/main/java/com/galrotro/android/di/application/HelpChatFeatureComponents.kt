package com.galrotro.android.di.application

import android.os.Parcelable
import com.galrotro.android.auth.core.logic.IsUserLoggedInLogic
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.android.di.application.GalroTroApplicationGraph.Impl.GalroTroActivityGraphImpl
import com.galrotro.android.helpchat.core.logic.FetchSierraIdentityTokenLogic
import com.galrotro.android.helpchat.core.logic.OpenSierraChatSessionLogic
import com.galrotro.android.helpchat.data.api.SierraMessagingAuthApi
import com.galrotro.android.helpchat.data.repository.SierraAgentRepositoryImpl
import com.galrotro.android.helpchat.data.repository.SierraIdentityTokenRepositoryImpl
import com.galrotro.android.helpchat.di.HelpChatFragmentDagger_FeatureDependencyGraphComponent
import com.galrotro.android.helpchat.di.HelpChatFragmentDagger_HelpChatFragment_FeatureComponent
import com.galrotro.android.helpchat.di.HelpChatFragmentFeatureDependencyGraphProvider
import com.galrotro.android.helpchat.di.HelpChatScreenDagger_ProvideHelpChatScreen_FeatureComponent
import com.galrotro.android.helpchat.presentation.HelpChatEffects
import com.galrotro.android.helpchat.presentation.HelpChatPresentation
import com.galrotro.android.helpchat.presentation.Message
import com.galrotro.android.helpchat.presentation.Model
import com.galrotro.android.helpchat.presentation.Props
import com.galrotro.android.helpchat.view.HelpChatFragment
import com.galrotro.android.helpchat.view.SierraAgentStore
import com.galrotro.contract.navigation.Navigator
import com.galrotro.networking.di.factory.RetrofitApiFactory
import com.galrotro.oolong.android.OolongRuntimeHelper

/*
 * The help chat of the activity graph (GalroTroActivity's nav host shows it): its fragment, the
 * fragment's dependencies and the screen's presentation.
 */

/** The help chat fragment; its dependencies come from this graph through the fragment's graph provider. */
internal fun GalroTroActivityGraphImpl.helpChatFragmentComponent() =
  object : HelpChatFragmentDagger_HelpChatFragment_FeatureComponent {
    override val fragment = HelpChatFragment(HelpChatFragmentFeatureDependencyGraphProvider(this@helpChatFragmentComponent))
  }

/** The fragment's dependencies: the chat's identity tokens for the signed-in user, one agent store, and [navigator] to close. */
internal fun GalroTroActivityGraphImpl.helpChatFragmentDependencies(navigator: Navigator) =
  object : HelpChatFragmentDagger_FeatureDependencyGraphComponent {
    override val dependencies: Any = HelpChatFragment.Dependencies(
      featureScopeProvisioning,
      helpChatIdentityToken(),
      SierraAgentStore(),
      navigator,
    )
  }

/** The help chat screen: a session for the signed-in user (or none), opened as the auth user changes. */
internal fun GalroTroActivityGraphImpl.helpChatScreenComponent(): HelpChatScreenDagger_ProvideHelpChatScreen_FeatureComponent {
  val app = galroTroApplicationGraphImpl
  val observeAuthUser = ObserveAuthUserLogic.Impl(app.provideAuthRepositoryProvider())
  val presentation = HelpChatPresentation(
    HelpChatEffects(OpenSierraChatSessionLogic.Impl(SierraAgentRepositoryImpl(), helpChatIdentityToken(), app.provideApiEnvironmentProvider()), observeAuthUser),
  )
  return object : HelpChatScreenDagger_ProvideHelpChatScreen_FeatureComponent {
    override val dependencies = PresentationRuntimeOnlyDependencies(
      OolongRuntimeHelper<Message, Model, Props, Parcelable>(
        presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher,
      ),
    )
  }
}

/** Identity tokens from the app's messaging-auth API, only for the signed-in account. */
private fun GalroTroActivityGraphImpl.helpChatIdentityToken(): FetchSierraIdentityTokenLogic.Impl {
  val app = galroTroApplicationGraphImpl
  return FetchSierraIdentityTokenLogic.Impl(
    IsUserLoggedInLogic.Impl(app.provideAuthRepositoryProvider()),
    ObserveAuthUserLogic.Impl(app.provideAuthRepositoryProvider()),
    SierraIdentityTokenRepositoryImpl(
      (app.standardApiFactory.defaultFactory as RetrofitApiFactory).retrofit.create(SierraMessagingAuthApi::class.java),
      app.legacySingletonBridgeModuleInstance.container.logger,
    ),
  )
}
