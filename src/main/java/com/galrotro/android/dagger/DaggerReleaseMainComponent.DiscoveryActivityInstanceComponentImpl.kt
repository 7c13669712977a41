/*
 * Injects DiscoveryActivity with bindings from three places: most come from the root component,
 * the Rx binder from the activity component, and the memoized takeover presenter from the
 * discovery-activity component. It also hands out a Facebook account-update prompt component that
 * depends only on the root. The promo-code bindings come from the application graph, which must be
 * the Impl type. Each of them is null-checked before it is stored on the activity.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.DiscoveryActivityInstanceComponent
import com.galrotro.android.dagger.subcomponents.FacebookAccountUpdatePromptFragmentComponent
import com.galrotro.android.promocodes.core.logic.AddPromoCodeLogic
import com.galrotro.android.promocodes.core.repository.PromoCodeToastVisibilityRepository
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.ui.activities.DiscoveryActivity
import com.galrotro.android.users.LegacyAccountRepositoryImpl

import dagger.internal.Preconditions

  internal class DiscoveryActivityInstanceComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
    val discoveryActivityComponentImpl: DiscoveryActivityComponentImpl,
  ) : DiscoveryActivityInstanceComponent {
    /**
     * Returns a new component on each call; it needs only the root, not the activity-level
     * components.
     */
    override fun facebookAccountUpdatePromptFragmentComponent(): FacebookAccountUpdatePromptFragmentComponent =
      FacebookAccountUpdatePromptFragmentComponentImpl(releaseMainComponentImpl)

    override fun inject(discoveryActivity: DiscoveryActivity) {
      discoveryActivity.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
      discoveryActivity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get()
      discoveryActivity.analytics = releaseMainComponentImpl.analyticsProvider.get()
      discoveryActivity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
      discoveryActivity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get()
      discoveryActivity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get()
      discoveryActivity.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get()
      discoveryActivity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get()
      discoveryActivity.navigator = releaseMainComponentImpl.navigator()
      discoveryActivity.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
      // The Rx binder is the only binding here taken from the activity component rather than the
      // root.
      discoveryActivity.rxBinder = activityComponentImpl.provideRxBinder2Provider.get()
      // The account repository is constructed here on every inject instead of coming from a
      // provider. Each injection therefore gets its own LegacyAccountRepositoryImpl, built from
      // the core API, the auth controller and the scheduler factory.
      discoveryActivity.accountRepository = LegacyAccountRepositoryImpl(releaseMainComponentImpl.provideCoreGalroTroApiProvider.get(), releaseMainComponentImpl.provideAuthControllerProvider.get(), releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get())
      // Comes from a DoubleCheck provider, so repeated injections through the same
      // discovery-activity component get the same presenter.
      discoveryActivity.eventTicketsTakeoverPresenter = discoveryActivityComponentImpl.provideEventTicketsTakeoverPresenterProvider.get()
      // Resolved but not injected anywhere.
      val reporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
      // Throws ClassCastException if the graph is any GalroTroApplicationGraph other than Impl.
      val galroTroApplicationGraph = releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
      val addPromoCodeLogic = galroTroApplicationGraph.provideAddPromoCodeLogicProvider.value as AddPromoCodeLogic
      // Throws if the logic read from the graph is null, so the activity never receives a null
      // addPromoCodeLogic.
      Preconditions.checkNotNullFromComponent(addPromoCodeLogic)
      discoveryActivity.addPromoCodeLogic = addPromoCodeLogic
      // Follows the same steps as the promo-code logic: read from the graph's value, cast, checked
      // for null, then assigned.
      val toastVisibilityRepository = galroTroApplicationGraph.providePromoCodeToastVisibilityRepositoryProvider.value as PromoCodeToastVisibilityRepository
      Preconditions.checkNotNullFromComponent(toastVisibilityRepository)
      discoveryActivity.promoCodeToastVisibilityRepository = toastVisibilityRepository
    }
  }
