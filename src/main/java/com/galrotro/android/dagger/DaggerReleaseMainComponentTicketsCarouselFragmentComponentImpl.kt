/*
 * Gives a TicketsCarouselFragment its presenter and helpers, drawn from the app-wide component,
 * the day-of-event activity component and the application graph. SwitchingProvider builds the
 * presenter once per component behind DoubleCheck. The dependencies getter reads the presenter
 * from that cache and bundles it with the development-flag logic and with the resources, tracker,
 * screenshot and brightness helpers. The application graph has to be a
 * GalroTroApplicationGraph.Impl, because both the getter and the provider cast it to reach the
 * flag logic.
 */
package com.galrotro.android.dagger

import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsScreenshotHelper
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GoogleWalletRepositoryImpl
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.di.application.GalroTroApplicationGraph
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselFragment
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselFragmentComponent
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselMvpModule
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselPresenter
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselPresenterImpl
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.navigation.utils.ActivitySafeNavigator
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider

@Suppress(names = ["NAME_SHADOWING", "UNCHECKED_CAST"])
internal class `DaggerReleaseMainComponent$TicketsCarouselFragmentComponentImpl`(
        val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
        activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
        val dayOfEventActivityComponentImpl: DaggerReleaseMainComponent.DayOfEventActivityComponentImpl,
        ticketsCarouselMvpModule: TicketsCarouselMvpModule,
) : TicketsCarouselFragmentComponent {
  /**
   * The first read of dependencies triggers SwitchingProvider.get(), and DoubleCheck hands later
   * reads that same presenter.
   */
  val providePresenterProvider: Provider<Any> =
      DoubleCheck.provider<Any>(SwitchingProvider<Any>(releaseMainComponentImpl, dayOfEventActivityComponentImpl, this)
      )

  /**
   * Each access builds a new LegacyDependencies and looks up the flag logic again, but the
   * presenter inside is the same object every time.
   */
  override val dependencies: TicketsCarouselFragment.LegacyDependencies
    get() {
    val presenter = providePresenterProvider.get() as TicketsCarouselPresenter
    // This throws ClassCastException if the application graph is not a
    // GalroTroApplicationGraph.Impl.
    val developmentFlagEnabledLogic: IsDevelopmentFlagEnabledLogic =
        (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).isDevelopmentFlagEnabledLogic()
    // Throws if the graph returned null, so a missing flag logic fails here rather than later
    // inside the fragment.
    Preconditions.checkNotNullFromComponent(developmentFlagEnabledLogic)
    // The arguments are positional: presenter, flag logic, resources helper, tracker, screenshot
    // helper and brightness helper. The tracker comes from the analytics provider cast to
    // ActionTracker.
    return TicketsCarouselFragment.LegacyDependencies(presenter, developmentFlagEnabledLogic,
        releaseMainComponentImpl.provideResourcesHelperProvider.get() as ResourcesHelper,
        releaseMainComponentImpl.analyticsProvider.get() as ActionTracker,
        releaseMainComponentImpl.provideEventTicketsScreenshotHelperProvider.get() as
        EventTicketsScreenshotHelper, dayOfEventActivityComponentImpl.provideScheduleBrightnessHelperProvider.get()
        as ScheduleBrightnessHelper)
  }

  private class SwitchingProvider<T>(
    private val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    private val dayOfEventActivityComponentImpl: DaggerReleaseMainComponent.DayOfEventActivityComponentImpl,
    ticketsCarouselFragmentComponentImpl: `DaggerReleaseMainComponent$TicketsCarouselFragmentComponentImpl`,
  ) : Provider<T> {
    /**
     * Resolves eight collaborators in turn and passes them by position to
     * TicketsCarouselPresenterImpl. The day-of-event navigator and the brightness helper come from
     * the day-of-event component. The flag logic comes from the application graph, and the rest
     * come from the app-wide component.
     */
    override fun `get`(): T {
      val repository = releaseMainComponentImpl.provideEventTicketsRepositoryProvider.get() as EventTicketsRepository
      val pdfRepository = releaseMainComponentImpl.providePdfRepositoryProvider.get() as PdfRepository
      val dayOfEventNavigator = dayOfEventActivityComponentImpl.provideDayOfEventNavigatorProvider.get() as DayOfEventNavigator
      // The navigator comes from a method on the app-wide component rather than from a provider,
      // so no cast is needed.
      val activitySafeNavigator: ActivitySafeNavigator = releaseMainComponentImpl.navigator()
      val brightnessHelper = dayOfEventActivityComponentImpl.provideScheduleBrightnessHelperProvider.get() as ScheduleBrightnessHelper
      val developmentFlagEnabledLogic: IsDevelopmentFlagEnabledLogic =
          (releaseMainComponentImpl.galroTroApplicationGraph as GalroTroApplicationGraph.Impl).isDevelopmentFlagEnabledLogic()
      Preconditions.checkNotNullFromComponent(developmentFlagEnabledLogic)
      val schedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
      // The wallet repository is read as a property of the app-wide component instead of through a
      // provider.
      val googleWalletRepository: GoogleWalletRepositoryImpl = releaseMainComponentImpl.googleWalletRepository
      return TicketsCarouselPresenterImpl(repository, pdfRepository, dayOfEventNavigator, activitySafeNavigator,
          brightnessHelper, developmentFlagEnabledLogic, schedulerFactory, googleWalletRepository) as T
    }
  }
}
