/*
 * Fills the fields of a LocationPickerActivity and of a LocationPickerFragment from providers on
 * two enclosing components. The activity gets only application-level objects from
 * releaseMainComponentImpl. The fragment also gets an RxBinder2 from activityComponentImpl, which
 * ties it to the activity component this instance was created with. No state is held beyond the
 * two component references, and neither inject reads what the other sets, so they can run in
 * either order.
 */
package com.galrotro.android.dagger

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.subcomponents.LocationPickerActivityComponent
import com.galrotro.android.history.location.RecentLocationsStore
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.android.messaging.notification.SgNotifications
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.state.StateStore
import com.galrotro.android.ui.activities.LocationPickerActivity
import com.galrotro.android.ui.fragments.LocationPickerFragment
import com.galrotro.android.utilities.Onboarding
import com.galrotro.android.utilities.preferences.Preferences
import com.galrotro.api.contract.GalroTroApiV2

/** [LocationPickerActivityComponent] */
internal class `DaggerReleaseMainComponent$LocationPickerActivityComponentImpl`(
    @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    @JvmField val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl
) : LocationPickerActivityComponent {
    /**
     * The same ten base fields come from the same providers as in
     * GAEventActivityInstanceComponentImpl.inject, and a provider returning another type throws
     * ClassCastException at its cast.
     */
    override fun inject(activity: LocationPickerActivity) {
        activity.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        activity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
        activity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
        activity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
        activity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
        activity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
        activity.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
        activity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
        activity.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
        activity.navigator = releaseMainComponentImpl.navigator()
    }

    /**
     * Every field except rxBinder comes from releaseMainComponentImpl; a failure partway leaves
     * the earlier fields set and the later ones unset.
     */
    override fun inject(fragment: LocationPickerFragment) {
        fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
        fragment.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
        fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get() as CrashReporter
        fragment.api = releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get() as GalroTroApiV2
        fragment.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        // The binder comes from the activity-level component, so fragments injected through one
        // component get whatever instance reuse that provider applies.
        fragment.rxBinder = activityComponentImpl.provideRxBinder2Provider.get() as RxBinder2
        fragment.recentLocationsStore = releaseMainComponentImpl.provideRecentLocationsStoreProvider2.get() as RecentLocationsStore
        // Both are resolved from their providers but not handed to the fragment.
        releaseMainComponentImpl.bindsDefaultPreferencesProvider.get() as Preferences
        releaseMainComponentImpl.provideResourcesHelperProvider.get() as ResourcesHelper
        // This is assigned last, after the two resolutions above, so an exception from either of
        // them leaves locationController unset.
        fragment.locationController = releaseMainComponentImpl.`provideLocationController$com_galrotro_android_location_legacy_galrotro_location_core_releaseProvider`.get() as LegacyLocationController
    }
}
