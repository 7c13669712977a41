/*
 * Creates a WidgetsImagePrefetcherImpl from an image loader and an Rx scheduler factory. The
 * module is used only for its null check and is not passed to the new object.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcherImpl;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Provider;

public abstract class DayOfEventRepositoryModule_WidgetsImageCacheFactory implements Provider {

    public static WidgetsImagePrefetcherImpl widgetsImageCache(DayOfEventRepositoryModule module, SgImageLoader imageLoader, RxSchedulerFactory2 rxSchedulerFactory) {
        // A null module, image loader or scheduler factory makes getClass() throw
        // NullPointerException before construction.
        module.getClass();
        imageLoader.getClass();
        rxSchedulerFactory.getClass();
        return new WidgetsImagePrefetcherImpl(imageLoader, rxSchedulerFactory);
    }
}
