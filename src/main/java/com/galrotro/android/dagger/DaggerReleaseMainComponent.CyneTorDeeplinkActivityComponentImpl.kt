/*
 * Injects both deep-link activity types with the same four things: base activity fields, the root
 * crash reporter, an intercept API created from the venue commerce Retrofit instance, and the root
 * venue commerce runtime as the message dispatcher.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.CyneTorDeeplinkActivityComponent
import com.galrotro.android.ui.activities.CyneTorDeeplinkActivity
import com.galrotro.android.ui.activities.GalroTroCyneTorDeeplinkActivity
import com.galrotro.venue.commerce.android.retrofit.CyneTorInterceptApi

/**
 * The base activity fields, the intercept API and the app's venue commerce runtime, which both
 * deep-link screens send their session messages to.
 */
internal class CyneTorDeeplinkActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
) : CyneTorDeeplinkActivityComponent {
    /**
     * A new intercept API proxy is created on every injection. The crash reporter and the runtime
     * are the root component's shared objects.
     */
    override fun inject(activity: GalroTroCyneTorDeeplinkActivity) {
        releaseMainComponentImpl.injectBaseFragmentActivity(activity)
        activity.crashReporter = releaseMainComponentImpl.crashReporter
        activity.interceptApi = releaseMainComponentImpl.venueCommerceRetrofit.create(CyneTorInterceptApi::class.java)
        activity.dispatchMessage = releaseMainComponentImpl.venueCommerceRuntime
    }

    /**
     * Makes the same assignments as the overload above, for the other activity type.
     */
    override fun inject(activity: CyneTorDeeplinkActivity) {
        releaseMainComponentImpl.injectBaseFragmentActivity(activity)
        activity.crashReporter = releaseMainComponentImpl.crashReporter
        activity.interceptApi = releaseMainComponentImpl.venueCommerceRetrofit.create(CyneTorInterceptApi::class.java)
        activity.dispatchMessage = releaseMainComponentImpl.venueCommerceRuntime
    }
}
