/*
 * Installs RxDogTag with its AutoDispose configurer when the app initializes, so errors in Rx
 * subscriptions report the place where subscribe was called.
 */
package com.galrotro.android.rx

import android.app.Application
import com.galrotro.android.contract.AppInitializable
import com.uber.rxdogtag.RxDogTag
import com.uber.rxdogtag.autodispose.AutoDisposeConfigurer

object RxDogTagAppInitializable : AppInitializable {
    override fun initialize(application: Application) {
        RxDogTag.builder()
            .configureWith(AutoDisposeConfigurer::configure)
            .install()
    }
}
