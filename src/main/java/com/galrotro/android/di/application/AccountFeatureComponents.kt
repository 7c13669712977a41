/*
 * Wires the account credits and notification hub features into the activity graph by hand.
 * Extension functions on GalroTroActivityGraphImpl build two kinds of component. Fragment
 * components hold a fragment whose dependency object is built on demand from
 * featureScopeProvisioning and a navigator. Screen components assemble a presentation from the
 * application graph's providers and wrap it in an OolongRuntimeHelper with computation, main and
 * io dispatchers. The notification hub is also exposed through two provider objects, keyed by
 * qualified class name, that call these functions on whichever graph they are given. None of these
 * functions caches: each call builds a new component.
 */
package com.galrotro.android.di.application

import android.os.Parcelable
import com.galrotro.android.accountcredits.core.repository.AccountCreditRepository
import com.galrotro.android.accountcredits.di.AccountCreditsFragmentDagger_AccountCreditsFragment_FeatureComponent
import com.galrotro.android.accountcredits.di.AccountCreditsScreenDagger_ProvideAccountCreditsScreen_FeatureComponent
import com.galrotro.android.accountcredits.presentation.AccountCreditsEffects
import com.galrotro.android.accountcredits.presentation.AccountCreditsMessage
import com.galrotro.android.accountcredits.presentation.AccountCreditsModel
import com.galrotro.android.accountcredits.presentation.AccountCreditsPresentation
import com.galrotro.android.accountcredits.presentation.AccountCreditsScreenProps
import com.galrotro.android.accountcredits.view.AccountCreditsFragment
import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.di.application.GalroTroApplicationGraph.Impl.GalroTroActivityGraphImpl
import com.galrotro.android.incentiveprogram.core.repository.IncentiveProgramRepository
import com.galrotro.android.incentiveprogram.presentation.analytics.IncentiveProgramAnalytics
import com.galrotro.contract.navigation.Navigator
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.notificationhub.core.repository.NotificationHubRepository
import com.galrotro.android.notificationhub.di.NotificationHubDagger_NotificationHubScreen_FeatureComponent
import com.galrotro.android.notificationhub.di.NotificationHubFragmentDagger_NotificationHubFragment_FeatureComponent
import com.galrotro.android.notificationhub.presentation.Message as NotificationHubMessage
import com.galrotro.android.notificationhub.presentation.Model as NotificationHubModel
import com.galrotro.android.notificationhub.presentation.NotificationHubEffects
import com.galrotro.android.notificationhub.presentation.NotificationHubPresentation
import com.galrotro.android.notificationhub.presentation.NotificationHubProvidedEffects
import com.galrotro.android.notificationhub.presentation.NotificationHubTrackerEffects
import com.galrotro.android.notificationhub.presentation.NotificationHubViewReducer
import com.galrotro.android.notificationhub.presentation.Props as NotificationHubProps
import com.galrotro.android.notificationhub.view.NotificationHubFragment
import com.galrotro.android.promocodes.core.logic.AddPromoCodeLogic
import com.galrotro.android.promocodes.core.logic.GetClaimedPromoCodesLogic
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.java.tracker.OnNotificationHubClaimCodeActionEffectService
import com.galrotro.java.tracker.OnNotificationHubClaimCodeFailedActionEffectService
import com.galrotro.java.tracker.OnNotificationHubCloseActionEffectService
import com.galrotro.java.tracker.OnNotificationHubMessageClickActionEffectService
import com.galrotro.java.tracker.OnNotificationHubMessageDeleteActionEffectService
import com.galrotro.java.tracker.OnNotificationHubMessageShowActionEffectService
import com.galrotro.java.tracker.OnNotificationHubShowActionEffectService
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.core.effects.DefaultProvidedEffectsHelper

/*
 * The account screens of the activity graph (GalroTroActivity's nav host shows them): their
 * fragments, the fragments' dependencies and the screens' presentations.
 */

/** A destination's dependency graph: each provide() builds the fragment's dependencies anew. */
private fun <T : Any> accountDependencyGraph(build: () -> T) = object : FeatureDependencyGraphProvider<T> {
  override fun provide(): FeatureDependencyGraph<T> = object : FeatureDependencyGraph<T> {
    // This value is initialized as the object is created, so build runs inside provide() itself,
    // not when dependencies is first read. It is typed Any, so T only fixes what build returns.
    override val dependencies: Any = build()
  }
}

/** Account credits: the fragment hosts the screen in this graph's feature scope and closes through [navigator]. */
internal fun GalroTroActivityGraphImpl.accountCreditsFragmentComponent(navigator: Navigator) =
  object : AccountCreditsFragmentDagger_AccountCreditsFragment_FeatureComponent {
    // The fragment is created once per component. featureScopeProvisioning is read only when the
    // graph's provide() runs the lambda, not at this point.
    override val fragment = AccountCreditsFragment(
      accountDependencyGraph { AccountCreditsFragment.Dependencies(featureScopeProvisioning, navigator) },
    )
  }

/**
 * The account credits screen: the balance and history come from the account credits API, the
 * signed-in state from the auth repository and the incentive program from the app's repository.
 */
internal fun GalroTroActivityGraphImpl.accountCreditsScreenComponent(navigator: Navigator): AccountCreditsScreenDagger_ProvideAccountCreditsScreen_FeatureComponent {
  // app is the application-level graph. Each .value provider is cast to the interface the effects
  // take, and a value of another type throws ClassCastException when this screen component is
  // built.
  val app = galroTroApplicationGraphImpl
  // The constructor arguments are positional, so their order must match AccountCreditsEffects:
  // credits repository, auth, incentive program, navigator, then the main dispatcher.
  val presentation = AccountCreditsPresentation(
    AccountCreditsEffects(
      app.accountCreditRepositoryImplProvider.value as AccountCreditRepository,
      app.provideAuthRepositoryProvider(),
      app.incentiveProgramRepositoryImplProvider.value as IncentiveProgramRepository,
      navigator,
      app.mainDispatcher,
    ),
    IncentiveProgramAnalytics(),
  )
  return object : AccountCreditsScreenDagger_ProvideAccountCreditsScreen_FeatureComponent {
    // These dependencies are runtime-only; unlike the notification hub, there is no
    // provided-effects helper. The dispatchers go in as computation without parallelism, then
    // main, then io.
    override val dependencies = PresentationRuntimeOnlyDependencies(
      OolongRuntimeHelper<AccountCreditsMessage, AccountCreditsModel, AccountCreditsScreenProps, Parcelable>(
        presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher,
      ),
    )
  }
}

/**
 * The notification hub's fragment and screen are internal to their feature, so the activity graph
 * registers them through these providers, which build the components over the graph itself.
 */
internal val notificationHubFragmentProvider = object : FragmentFeatureProvider<NotificationHubFragment, NotificationHubFragmentDagger_NotificationHubFragment_FeatureComponent, GalroTroActivityGraphImpl> {
  // The registration key is the fragment's qualified name. checkNotNull throws
  // IllegalStateException if the class has none, at the moment this value is initialized.
  override val name = checkNotNull(NotificationHubFragment::class.qualifiedName)
  // Runs for each graph passed in and takes that graph's own navigator(), so the component belongs
  // to the graph that asks for it.
  override val provideComponent = { graph: GalroTroActivityGraphImpl -> graph.notificationHubFragmentComponent(graph.navigator()) }
  // Returns the fragment the component already holds instead of building a new one.
  override val provideFragment = { component: NotificationHubFragmentDagger_NotificationHubFragment_FeatureComponent -> component.fragment }
}

/**
 * The screen provider is typed by the exact dependencies the screen component exposes: the runtime
 * helper plus the provided-effects helper.
 */
internal val notificationHubScreenProvider = object : ComposeFeatureProvider<
  PresentationDependencies<OolongRuntimeHelper<NotificationHubMessage, NotificationHubModel, NotificationHubProps, Parcelable>, NotificationHubProvidedEffects>,
  NotificationHubDagger_NotificationHubScreen_FeatureComponent,
  GalroTroActivityGraphImpl,
  > {
  // Keyed by the presentation's qualified name, with the same null check as the fragment provider.
  override val name = checkNotNull(NotificationHubPresentation::class.qualifiedName)
  // No navigator is passed here, unlike the fragment component.
  override val provideComponent = { graph: GalroTroActivityGraphImpl -> graph.notificationHubScreenComponent() }
}

/** The notification hub: the fragment hosts the screen in this graph's feature scope and navigates through [navigator]. */
internal fun GalroTroActivityGraphImpl.notificationHubFragmentComponent(navigator: Navigator) =
  object : NotificationHubFragmentDagger_NotificationHubFragment_FeatureComponent {
    // Same shape as the account credits fragment: one fragment per component, with dependencies
    // built from featureScopeProvisioning on each provide().
    override val fragment = NotificationHubFragment(
      accountDependencyGraph { NotificationHubFragment.Dependencies(featureScopeProvisioning, navigator) },
    )
  }

/**
 * The notification hub's screen: its messages come from the app's inbox repository, claims add
 * promo codes for the signed-in user, and the view's navigation runs through the provided effects.
 */
internal fun GalroTroActivityGraphImpl.notificationHubScreenComponent(): NotificationHubDagger_NotificationHubScreen_FeatureComponent {
  val app = galroTroApplicationGraphImpl
  // The legacy container supplies the crash reporter and the logger handed to the helper below.
  val container = app.legacySingletonBridgeModuleInstance.container
  // One tracker instance is shared by all seven tracking services below.
  val tracker = app.provideAnalyticsActionTrackerImplProvider()
  // One helper instance, keyed by the NotificationHubProvidedEffects interface, is handed both to
  // the effects and to the screen's dependencies, so the two share it.
  val helper = DefaultProvidedEffectsHelper(NotificationHubProvidedEffects::class.java, container.crashReporter, container.logger)
  // The repository values are cast the same way as for account credits. The argument order follows
  // the NotificationHubEffects constructor: hub repository, add-code logic, claimed-codes logic,
  // auth, trackers, then the helper.
  val presentation = NotificationHubPresentation(
    NotificationHubEffects(
      app.iterableNotificationHubRepositoryProvider.value as NotificationHubRepository,
      app.provideAddPromoCodeLogicProvider.value as AddPromoCodeLogic,
      app.provideGetClaimedPromoCodesLogicProvider.value as GetClaimedPromoCodesLogic,
      app.provideAuthRepositoryProvider(),
      NotificationHubTrackerEffects(
        OnNotificationHubShowActionEffectService(tracker),
        OnNotificationHubCloseActionEffectService(tracker),
        OnNotificationHubMessageShowActionEffectService(tracker),
        OnNotificationHubMessageClickActionEffectService(tracker),
        OnNotificationHubMessageDeleteActionEffectService(tracker),
        OnNotificationHubClaimCodeActionEffectService(tracker),
        OnNotificationHubClaimCodeFailedActionEffectService(tracker),
      ),
      helper,
    ),
    NotificationHubViewReducer.Impl(),
  )
  return object : NotificationHubDagger_NotificationHubScreen_FeatureComponent {
    // Pairs a new runtime helper with the same helper the effects received; the dispatchers go in
    // the same order as for account credits.
    override val dependencies = PresentationDependencies<OolongRuntimeHelper<NotificationHubMessage, NotificationHubModel, NotificationHubProps, Parcelable>, NotificationHubProvidedEffects>(
      OolongRuntimeHelper(presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher),
      helper,
    )
  }
}
