package com.galrotro.event.di

import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.event.promotions.EventPromotionsInteractor
import com.galrotro.android.event.promotions.EventPromotionsInteractorImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.event.data.api.galrotro.EventPromotionsApi
import dagger.internal.Factory
import dagger.internal.Preconditions

/**
 * Factory for EventPromotionsInteractor. Its static helper builds an EventPromotionsInteractorImpl
 * directly from a scheduler factory, the promotions API and the network status service, in that
 * constructor order.
 */
public class EventPromotionsModule_ProvideEventPromotionsPresenterFactory : Factory<EventPromotionsInteractor> {
  override fun `get`(): EventPromotionsInteractor = throw NullPointerException()

  public companion object {
    // The declared return type is the concrete EventPromotionsInteractorImpl, which can be used
    // wherever EventPromotionsInteractor is expected. checkNotNull never fails here, because a
    // constructor result cannot be null.
    @JvmStatic
    public fun provideEventPromotionsPresenter(
        module: EventPromotionsModule,
        rxSchedulerFactory2: RxSchedulerFactory2,
        api: EventPromotionsApi,
        networkStatusService: NetworkStatusService,
    ): EventPromotionsInteractorImpl =
        Preconditions.checkNotNull(EventPromotionsInteractorImpl(rxSchedulerFactory2, api,
            networkStatusService))
  }
}
