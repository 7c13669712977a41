/*
 * Wires the transactions screen by hand: inject fills an activity's fields, and the
 * transactionsFragmentComponent object fills a fragment's fields, mostly from the application
 * component's providers, read on every call. Two controllers are built here instead, each wrapped
 * in DoubleCheck. Each wrapped factory runs on the first get(), and every later get() on this
 * component returns that same instance. Nothing here is created until the first get() or inject
 * call.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.TransactionsActivityComponent
import com.galrotro.android.dayofevent.history.TransactionsController
import com.galrotro.android.dayofevent.history.TransactionsControllerImpl
import com.galrotro.android.dayofevent.history.TransactionsFragment
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentInjector
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.sdk.listing.MarketsController
import com.galrotro.android.sdk.listing.MarketsControllerImpl
import com.galrotro.android.transactions.AppTransactionsFragmentRouter
import com.galrotro.android.transactions.di.TransactionsModule
import com.galrotro.android.ui.activities.TransactionsActivity
import com.galrotro.networking.di.constraint.SgApiFactory
import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * The transactions and markets controllers are cached per activity component, so the fragment
 * keeps its pages across view recreation within one activity.
 */
internal class TransactionsActivityComponentImpl(
  val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl
) : TransactionsActivityComponent {

  /**
   * DoubleCheck memoizes the lambda, so it runs at most once per component even when two threads
   * call get() together.
   */
  val transactionsControllerProvider: Provider<TransactionsController> = DoubleCheck.provider<TransactionsController>(
    Provider<TransactionsController> {
      // The cast expects the application graph to be GalroTroApplicationGraph.Impl; any other
      // implementation fails with ClassCastException on the first get().
      val graph = releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
      TransactionsControllerImpl(
        releaseMainComponentImpl.provideAuthControllerProvider.get(),
        releaseMainComponentImpl.provideNetworkStatusServiceProvider.get(),
        releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get(),
        TransactionsModule().providesTransactionsApi(graph.provideEssentialApiFactorySpecProvider.value as SgApiFactory.Essential),
      )
    }
  )

  /**
   * Built once per component like the transactions controller, from the core API and the scheduler
   * factory only.
   */
  val marketsControllerProvider: Provider<MarketsController> = DoubleCheck.provider<MarketsController>(
    Provider<MarketsController> {
      MarketsControllerImpl(
        releaseMainComponentImpl.provideCoreGalroTroApiProvider.get(),
        releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get(),
      )
    }
  )

  /**
   * A single injector object per component, so every fragment it injects shares the two memoized
   * controllers.
   */
  override val transactionsFragmentComponent: TransactionsFragmentInjector = object : TransactionsFragmentInjector {
    override fun inject(target: TransactionsFragment) {
      target.logger = releaseMainComponentImpl.provideLoggerProvider.get()
      target.transactionsController = transactionsControllerProvider.get()
      target.authController = releaseMainComponentImpl.provideAuthControllerProvider.get()
      target.logoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get()
      target.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
      target.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
      target.marketsController = marketsControllerProvider.get()
      // Unlike the controllers, a new router is made on each inject, wrapping whatever navigator()
      // returns at that moment.
      target.router = AppTransactionsFragmentRouter(releaseMainComponentImpl.navigator())
    }
  }

  /**
   * Reads only the application component, so injecting the activity builds neither controller of
   * this component.
   */
  override fun inject(activity: TransactionsActivity) {
    activity.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
    activity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get()
    activity.analytics = releaseMainComponentImpl.analyticsProvider.get()
    activity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
    activity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get()
    activity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get()
    activity.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get()
    activity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get()
    activity.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
    activity.navigator = releaseMainComponentImpl.navigator()
  }
}
