/*
 * Holds the discovery-activity-level bindings: one memoized EventTicketsTakeoverPresenter, and a
 * factory for per-activity instance components that reuse this component. SwitchingProvider builds
 * the presenter from the root's tickets repository and scheduler factory. DoubleCheck keeps the
 * first instance it gets, so every instance component created from here receives that same
 * presenter.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.DiscoveryActivityComponent
import com.galrotro.android.dagger.subcomponents.DiscoveryActivityInstanceComponent
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.eventtickets.view.legacy.takeover.EventTicketsTakeoverPresenter

import dagger.internal.DoubleCheck
import dagger.internal.Provider

  internal class DiscoveryActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
  ) : DiscoveryActivityComponent {
    /**
     * Self reference handed to instance factories so they can reach
     * provideEventTicketsTakeoverPresenterProvider.
     */
    val discoveryActivityComponentImpl: DiscoveryActivityComponentImpl = this

    val provideEventTicketsTakeoverPresenterProvider: Provider<EventTicketsTakeoverPresenter> =
        DoubleCheck.provider<EventTicketsTakeoverPresenter>(SwitchingProvider(releaseMainComponentImpl))

    override fun instanceComponentBuilder(): DiscoveryActivityInstanceComponent.Factory {
      return DiscoveryActivityInstanceComponentFactory(releaseMainComponentImpl, activityComponentImpl, discoveryActivityComponentImpl)
    }

    /**
     * Always builds an EventTicketsTakeoverPresenter whatever T is; the unchecked cast holds
     * because this provider is only used for that presenter type.
     */
    private class SwitchingProvider<T : Any>(
      val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
        val myTicketsRepository: MyTicketsRepositoryImpl = releaseMainComponentImpl.myTicketsRepository()
        val rxSchedulerFactory: RxSchedulerFactory2 =
            releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
        return EventTicketsTakeoverPresenter(myTicketsRepository, rxSchedulerFactory) as T
      }
    }
  }
