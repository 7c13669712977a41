/*
 * Builds the event promotions API: the standard factory's default factory supplies a Retrofit
 * instance, which creates an implementation of the EventPromotionsApiService interface for
 * EventPromotionsApiImpl to wrap.
 */
package com.galrotro.event.di;

import com.galrotro.event.data.api.galrotro.EventPromotionsApiImpl;
import com.galrotro.event.data.api.galrotro.EventPromotionsApiService;
import com.galrotro.networking.di.constraint.SgApiFactory;
import com.galrotro.networking.di.factory.RetrofitApiFactory;

import dagger.internal.Provider;

public abstract class EventPromotionsModule_EventPromotionsApiFactory implements Provider<EventPromotionsApiImpl> {
    public static EventPromotionsApiImpl eventPromotionsApi(EventPromotionsModule module, SgApiFactory.Standard sgApiFactory) {
        // Throws ClassCastException if the default factory is not a RetrofitApiFactory.
        RetrofitApiFactory factory = (RetrofitApiFactory) sgApiFactory.getDefaultFactory();

        EventPromotionsApiService apiService = factory.getRetrofit().create(EventPromotionsApiService.class);
        return new EventPromotionsApiImpl(apiService);
    }
}
