/*
 * Turns a blocking AdvertisingInfoProvider call into shared observables. The info observable calls
 * the provider on its first subscription and replays the outcome. The id observable is derived
 * from the info observable.
 */
package com.galrotro.android.advertising;

import rx.Observable;

class AdvertisingInfoControllerImpl implements AdvertisingInfoController
{
    private static final String TAG = AdvertisingInfoControllerImpl.class.getSimpleName();

    private final Observable<AdvertisingInfo> mAdvertisingInfoObservable;
    private final Observable<String> mAdvertisingIdObservable;

    AdvertisingInfoControllerImpl(AdvertisingInfoProvider infoProvider)
    {
        // cache() means the provider runs at most once per controller, and later subscribers
        // receive the same value or the same error.
        mAdvertisingInfoObservable = Observable.fromCallable(infoProvider::getAdvertisingInfo)
                .cache();

        // Falls back to an empty id if the advertising info can't be fetched
        mAdvertisingIdObservable = mAdvertisingInfoObservable
                .map(info -> info.id)
                .onErrorResumeNext(Observable.just(""))
                .cache();
    }

    @Override public final Observable<String> advertisingId()
    {
        return mAdvertisingIdObservable;
    }

    @Override public final Observable<AdvertisingInfo> advertisingInfo()
    {
        return mAdvertisingInfoObservable;
    }
}
