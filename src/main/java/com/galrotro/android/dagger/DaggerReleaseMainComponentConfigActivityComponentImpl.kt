/*
 * Injects a ConfigActivity with services held by an existing release main component. The component
 * impl is passed in once and kept. inject() then reads the component's providers and helper
 * methods and assigns each result to a field of the activity, so the activity must call inject()
 * before it uses those fields.
 */
package com.galrotro.android.dagger

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.config.ConfigActivity
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.dagger.subcomponents.ConfigActivityComponent
import com.galrotro.android.debug.ConfigFeatureProvider
import com.galrotro.android.messaging.notification.SgNotifications
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.state.StateStore
import com.galrotro.android.utilities.Onboarding

internal class `DaggerReleaseMainComponent$ConfigActivityComponentImpl` : ConfigActivityComponent {
    /**
     * The shared parent from which every injected value is read. This class keeps no values of its
     * own, so each inject() call asks the parent again.
     */
    @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`

    constructor(releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`) {
        this.releaseMainComponentImpl = releaseMainComponentImpl
    }

    /**
     * Assigns fields directly rather than through a constructor. The activity sees these values
     * only after this call, not during its own construction. Each cast throws on a null or on a
     * wrong type.
     */
    override fun inject(activity: ConfigActivity) {
        activity.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        activity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
        activity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
        activity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
        activity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
        activity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
        activity.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
        activity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
        // There is no cast on this line, nor on the navigator and deepLinkAnalytics lines. The
        // returned value is assigned with its declared type, so no runtime type check happens on
        // these.
        activity.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
        activity.navigator = releaseMainComponentImpl.navigator()
        // This cast checks only that the result is a Set, because the element type is erased at
        // runtime. An element that is not a ConfigFeatureProvider fails only later, when the
        // activity reads it.
        @Suppress("UNCHECKED_CAST")
        activity.featureProviders = releaseMainComponentImpl.provideConfigFeaturesProvider.get() as Set<ConfigFeatureProvider>
    }
}
