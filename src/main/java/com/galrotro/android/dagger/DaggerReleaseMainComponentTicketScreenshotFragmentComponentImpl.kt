/*
 * Fills a TicketScreenshotFragment's fields from two parent components. The app-wide component
 * supplies the logger, image loader and resources helper. The day-of-event activity component
 * supplies the navigator that the presenter needs. SwitchingProvider builds the presenter and
 * DoubleCheck caches it, so every inject call on one instance of this component hands out the same
 * presenter.
 */
package com.galrotro.android.dagger

import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragmentComponent
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenter
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenterImpl
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import dagger.internal.DoubleCheck
import dagger.internal.Provider

@Suppress(names = ["NAME_SHADOWING", "UNCHECKED_CAST"])
internal class `DaggerReleaseMainComponent$TicketScreenshotFragmentComponentImpl`(
        val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
        activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
        dayOfEventActivityComponentImpl: DaggerReleaseMainComponent.DayOfEventActivityComponentImpl,
        ticketScreenshotMvpModule: TicketScreenshotMvpModule,
) : TicketScreenshotFragmentComponent {
  /**
   * DoubleCheck keeps the result of the first get(), so SwitchingProvider.get() runs at most once
   * per component instance. The provider is created here but builds nothing until that first
   * get().
   */
  val providePresenterProvider: Provider<Any> =
      DoubleCheck.provider<Any>(SwitchingProvider<Any>(releaseMainComponentImpl, dayOfEventActivityComponentImpl, this))

  override fun inject(fragment: TicketScreenshotFragment) {
    // The providers are typed Any, so each cast is the only type check and throws
    // ClassCastException at runtime if a provider returns another type.
    fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
    fragment.presenter = providePresenterProvider.get() as TicketScreenshotPresenter
    fragment.imageLoader =
        releaseMainComponentImpl.`provideScreenshotImageLoader$android_app_galrotro_android_releaseProvider`.get() as SgImageLoader
    // Resolved but not injected into the fragment
    releaseMainComponentImpl.provideResourcesHelperProvider.get() as ResourcesHelper
  }

  private class SwitchingProvider<T>(
    private val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    private val dayOfEventActivityComponentImpl: DaggerReleaseMainComponent.DayOfEventActivityComponentImpl,
    ticketScreenshotFragmentComponentImpl: `DaggerReleaseMainComponent$TicketScreenshotFragmentComponentImpl`,
  ) : Provider<T> {
    /**
     * Builds a new presenter from the day-of-event navigator, the app-wide screenshot image cache
     * and the scheduler factory. The unchecked cast to T holds only while this provider is used as
     * Provider<Any> or as a provider of a presenter supertype.
     */
    override fun `get`(): T = TicketScreenshotPresenterImpl(
        dayOfEventActivityComponentImpl.provideDayOfEventNavigatorProvider.get() as DayOfEventNavigator,
        releaseMainComponentImpl.eventTicketsImageCacheProvider.get() as ScreenshotImageCache,
        releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2) as T
  }
}
