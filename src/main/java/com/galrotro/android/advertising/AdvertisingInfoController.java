/*
 * Exposes the advertising id on its own and the full AdvertisingInfo, each as an RxJava
 * Observable.
 */
package com.galrotro.android.advertising;

import rx.Observable;

public interface AdvertisingInfoController
{
    Observable<String> advertisingId();

    Observable<AdvertisingInfo> advertisingInfo();
}
