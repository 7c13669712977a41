/*
 * Supplies the add-ticket activity and its authenticated redirector fragment. The activity gets
 * the base fields from the root graph. It also gets a compose navigator and a day-of-event
 * navigator, each built lazily once per component instance, and an authenticated redirector
 * derived from that same navigator. The fragment takes only the root-graph logger, schedulers,
 * analytics and single-use token controller.
 */
package com.galrotro.android.dagger

import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment
import com.galrotro.android.dagger.subcomponents.AddTicketActivityComponent
import com.galrotro.android.dagger.subcomponents.AddTicketActivityModule_ProvideHelpCenterNavigatorFactory
import com.galrotro.android.dayofevent.AndroidDayOfEventRouter
import com.galrotro.android.dayofevent.DayOfEventActivityComposeNavigator
import com.galrotro.android.dayofevent.DayOfEventNavigatorDelegate
import com.galrotro.android.dayofevent.DayOfEventNavigatorModule
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.ticket.ingestion.AddTicketActivity

  /**
   * One day-of-event navigator and compose navigator per component, as its two scopes keep them;
   * the help center navigator comes from AddTicketActivityModule, and there is no default support
   * category.
   */
  internal class AddTicketActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  ) : AddTicketActivityComponent() {
    val composeNavigator: DayOfEventActivityComposeNavigator by lazy {
      DayOfEventActivityComposeNavigator(releaseMainComponentImpl.provideCrashReporterProvider.get())
    }

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads still build one
     * delegate. The graph cast throws ClassCastException if the application graph is not
     * GalroTroApplicationGraph.Impl.
     */
    val dayOfEventNavigator: DayOfEventNavigator by lazy {
      val graph = releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl
      // The support email transformer provider is read three times, once per argument; whether
      // those are one object depends on that provider's scope.
      DayOfEventNavigatorDelegate(
        AndroidDayOfEventRouter(graph.application),
        AddTicketActivityModule_ProvideHelpCenterNavigatorFactory().get(),
        releaseMainComponentImpl.provideSupportEmailTransformerProvider.get(),
        releaseMainComponentImpl.provideSupportEmailTransformerProvider.get(),
        releaseMainComponentImpl.provideSupportEmailTransformerProvider.get(),
        null,
        releaseMainComponentImpl.provideCrashReporterProvider.get(),
        graph.isDevelopmentFlagEnabledLogic(),
      )
    }

    override fun inject(activity: AddTicketActivity) {
      releaseMainComponentImpl.injectBaseFragmentActivity(activity)
      activity.dayOfEventNavigator = dayOfEventNavigator
      // Built from the same lazy navigator as the line above, so the activity's navigator and its
      // redirector wrap one instance.
      activity.authenticatedRedirector = DayOfEventNavigatorModule.provideAuthenticatedRedirector(dayOfEventNavigator)
      activity.composeNavigator = composeNavigator
      activity.dayOfEventFeatureSwitch =
        releaseMainComponentImpl.`provideDayOfEventFeatureSwitch$android_app_galrotro_android_releaseProvider`.get()
    }

    /**
     * No binder or component-scoped object here; every field is read from a root provider on each
     * injection.
     */
    override fun inject(fragment: AuthenticatedRedirectorFragment) {
      fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get()
      fragment.rx2SchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
      fragment.analytics = releaseMainComponentImpl.analyticsProvider.get()
      fragment.singleUseTokenController = releaseMainComponentImpl.provideAuthSingleUseTokenControllerProvider.get()
    }
  }
