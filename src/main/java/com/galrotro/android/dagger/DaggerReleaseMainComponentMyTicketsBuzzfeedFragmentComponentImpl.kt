/*
 * Builds the object graph for the legacy My Tickets fragment: a presenter, an ingestions
 * controller and a transfer accept controller, each created once per component instance and then
 * reused. All three are made by one SwitchingProvider class that picks what to build from an
 * integer id, wrapped in DoubleCheck so its first result is cached. The presenter depends on the
 * other two and reaches them back through this component, while everything else is pulled from the
 * release and day-of-event activity components. Callers read dependencyContainer to get the bundle
 * handed to MyTicketsFragment.
 */
package com.galrotro.android.dagger

import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImpl
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.mytickets.legacy.MyTicketsBuzzfeedFragmentComponent
import com.galrotro.mytickets.legacy.MyTicketsTransferAcceptController
import com.galrotro.mytickets.legacy.TransferAcceptDeclineAnalytics
import com.galrotro.mytickets.legacy.ingestions.MyTicketsIngestionsController
import com.galrotro.mytickets.legacy.mvp.MyTicketsPresenter
import com.galrotro.mytickets.legacy.mvp.MyTicketsPresenterImpl
import com.galrotro.mytickets.view.MyTicketsFragment
import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * Only the release and day-of-event references are kept as fields, and both are passed on to every
 * SwitchingProvider together with this component.
 */
internal class `DaggerReleaseMainComponent$MyTicketsBuzzfeedFragmentComponentImpl`(
  @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
  activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
  @JvmField val dayOfEventActivityComponentImpl: DaggerReleaseMainComponent.DayOfEventActivityComponentImpl
) : MyTicketsBuzzfeedFragmentComponent {
  /**
   * Id 1 builds MyTicketsIngestionsController, and DoubleCheck caches the instance, so the
   * presenter and any later reads share one controller per component.
   */
  @JvmField
  val provideIngestionsControllerProvider: Provider<*> =
      DoubleCheck.provider<Any>(SwitchingProvider<Any>(releaseMainComponentImpl,
      dayOfEventActivityComponentImpl, this, 1))

  /**
   * Id 2 builds MyTicketsTransferAcceptController, cached the same way. This field and the one
   * above are declared before the presenter's provider, which reads both through the component
   * reference when it runs.
   */
  @JvmField
  val provideMyTicketsTransferAcceptControllerProvider: Provider<*> =
      DoubleCheck.provider<Any>(SwitchingProvider<Any>(releaseMainComponentImpl,
      dayOfEventActivityComponentImpl, this, 2))

  /**
   * Id 0 builds MyTicketsPresenterImpl. Because the result is cached, two reads of
   * dependencyContainer give two LegacyDependencies objects that hold one and the same presenter.
   */
  @JvmField
  val providePresenterProvider: Provider<*> =
      DoubleCheck.provider<Any>(SwitchingProvider<Any>(releaseMainComponentImpl,
      dayOfEventActivityComponentImpl, this, 0))

  /**
   * Builds a new LegacyDependencies on every access, and only values behind caching providers are
   * shared between accesses. On the first access, resolving the presenter also builds both
   * controllers, since the presenter's provider pulls them in.
   */
  override val dependencyContainer: MyTicketsFragment.LegacyDependencies
    get() {
      val params0: MyTicketsPresenter = providePresenterProvider.get() as MyTicketsPresenter

      val params1: ActionTracker = releaseMainComponentImpl.analyticsProvider.get() as ActionTracker

      val params2: RxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2

      // Called directly on the module each time rather than through a provider, so whatever the
      // module method returns is used as is.
      val params3 =
          releaseMainComponentImpl.myTicketsFeatureDelegateModule.provideMyTicketsFeatureDelegate()

      val params4: AuthLogoutController =
          releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController

      val params5: AuthenticatedRedirector =
          dayOfEventActivityComponentImpl.provideAuthenticatedRedirectorProvider.get() as AuthenticatedRedirector

      // Comes from the release component, while the redirector above comes from the day-of-event
      // activity component.
      val params6: DayOfEventFeatureSwitch =
          releaseMainComponentImpl.`provideDayOfEventFeatureSwitch$android_app_galrotro_android_releaseProvider`.get()
              as DayOfEventFeatureSwitch

      // Arguments are positional, so their order must match the LegacyDependencies constructor.
      return MyTicketsFragment.LegacyDependencies(params0, params1, params2, params3, params4, params5, params6)
  }

  /**
   * Makes one object per id and reads its parents only when get runs, not at construction, which
   * lets it be created inside the component's field initializers.
   */
  private class SwitchingProvider<T>(
    private val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    private val dayOfEventActivityComponentImpl: DaggerReleaseMainComponent.DayOfEventActivityComponentImpl,
    private val myTicketsBuzzfeedFragmentComponentImpl: `DaggerReleaseMainComponent$MyTicketsBuzzfeedFragmentComponentImpl`,
    private val id: Int
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      // Ids 0 to 2 are the only ones this component creates; any other id throws an AssertionError
      // carrying the id. The result is then cast to T without a check.
      return when (id) {
        0 -> {
            // The repository comes from a plain method call on the release component, not from a
            // provider field.
            val params0: MyTicketsRepositoryImpl = releaseMainComponentImpl.myTicketsRepository()

            val params1: MyTicketsBuzzfeedController =
                releaseMainComponentImpl.provideMyTicketsBuzzfeedControllerProvider.get() as MyTicketsBuzzfeedController

            val params2: DayOfEventNavigator =
                dayOfEventActivityComponentImpl.provideDayOfEventNavigatorProvider.get() as DayOfEventNavigator

            val params3: NetworkStatusService =
                releaseMainComponentImpl.provideNetworkStatusServiceProvider.get() as NetworkStatusService

            // Taken from this component's own cached providers, so the presenter gets the same
            // controller instances that the component holds.
            val params4: MyTicketsIngestionsController =
                myTicketsBuzzfeedFragmentComponentImpl.provideIngestionsControllerProvider.get() as MyTicketsIngestionsController

            val params5: MyTicketsTransferAcceptController =
                myTicketsBuzzfeedFragmentComponentImpl.provideMyTicketsTransferAcceptControllerProvider.get() as MyTicketsTransferAcceptController

            val params6: AuthController =
                releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController

            val params7: DayOfEventUpdateNotifier =
                releaseMainComponentImpl.provideDayOfEventUpdateNotifierProvider.get() as DayOfEventUpdateNotifier

            val params8: RxSchedulerFactory2 =
                releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2

            MyTicketsPresenterImpl(params0, params1, params2, params3, params4, params5, params6, params7, params8)
        }
        1 -> {
            val params0: CoreGalroTroApi =
                releaseMainComponentImpl.provideCoreGalroTroApiProvider.get() as CoreGalroTroApi

            val params1: CrashReporter =
                releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter

            MyTicketsIngestionsController(params0, params1)
          }
        2 -> {
            val params0: CoreGalroTroApi =
                releaseMainComponentImpl.provideCoreGalroTroApiProvider.get() as CoreGalroTroApi

            val params1: RxSchedulerFactory2 =
                releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2

            val params2: Logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger

            val params3: ActionTracker =
                releaseMainComponentImpl.analyticsProvider.get() as ActionTracker

            // The same analytics provider is cast to a second interface here, so the object it
            // returns must implement both ActionTracker and TransferAcceptDeclineAnalytics, or
            // this cast throws ClassCastException.
            val params4: TransferAcceptDeclineAnalytics =
                releaseMainComponentImpl.analyticsProvider.get() as TransferAcceptDeclineAnalytics

            val params5: AuthLogoutController =
                releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController

            MyTicketsTransferAcceptController(params0, params1, params2, params3, params4, params5)
        }
        else -> throw AssertionError(id)
      } as T
    }
  }
}
