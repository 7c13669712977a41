/*
 * Injects the sign-in activity and its seven fragment types. Each fragment injection starts with
 * injectTopFragment for the logger, crash reporter and analytics. It then adds its own mix of
 * root-graph controllers, the API client, schedulers and the activity component's binder. The
 * smart lock controller and credential factory are lazy per component instance, and the controller
 * is built over that same factory. The activity and the login and signup fragments therefore all
 * see one pair. Only the two-factor backup code fragment gets a newly built advertising info
 * controller on each injection.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.subcomponents.AuthActivityComponent
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.ui.activities.AuthActivity
import com.galrotro.android.ui.fragments.TopFragment
import com.galrotro.android.ui.fragments.auth.AuthContinueAsFragment
import com.galrotro.android.ui.fragments.auth.AuthLandingFragment
import com.galrotro.android.ui.fragments.auth.AuthLoginFragment
import com.galrotro.android.ui.fragments.auth.AuthResetPasswordFragment
import com.galrotro.android.ui.fragments.auth.AuthSignupFragment
import com.galrotro.android.ui.fragments.auth.AuthTwoFABackupCodeFragment
import com.galrotro.android.ui.fragments.auth.AuthTwoFAFragment
import com.galrotro.android.utilities.smartlock.SmartLockController
import com.galrotro.android.utilities.smartlock.SmartLockControllerImpl
import com.galrotro.android.utilities.smartlock.SmartLockCredentialFactory
import com.galrotro.android.utilities.smartlock.SmartLockCredentialFactoryImpl

/**
 * The sign-in activity and its fragments share this activity's RxBinder2 and one smart lock
 * controller; everything else comes from the root graph.
 */
internal class AuthActivityComponentImpl(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
) : AuthActivityComponent {

    val smartLockCredentialFactory: SmartLockCredentialFactory by lazy { SmartLockCredentialFactoryImpl() }

    /**
     * Reading the factory here forces it first, so the controller and the credentialFactory fields
     * handed out below wrap one factory instance.
     */
    val smartLockController: SmartLockController by lazy {
        SmartLockControllerImpl(releaseMainComponentImpl.galroTroApplicationGraph.application, smartLockCredentialFactory)
    }

    /**
     * Nothing is cached here; every call goes back to the activity component's provider, so
     * sharing one binder depends on that provider being scoped.
     */
    private fun rxBinder(): RxBinder2 = activityComponentImpl.provideRxBinder2Provider.get()

    /**
     * Shared base for every fragment injection in this class. Each inject method calls it first,
     * before setting its own fields.
     */
    private fun injectTopFragment(fragment: TopFragment<*, *>) {
        fragment.logger = releaseMainComponentImpl.provideLoggerProvider.get()
        fragment.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
        fragment.analytics = releaseMainComponentImpl.analyticsProvider.get()
    }

    /**
     * Runs the shared base activity injection first. It then sets a logger, crash reporter and
     * binder on the activity itself, plus the component's smart lock pair.
     */
    override fun inject(activity: AuthActivity) {
        releaseMainComponentImpl.injectBaseFragmentActivity(activity)
        activity.authLoginController = releaseMainComponentImpl.provideAuthLoginControllerProvider.get()
        activity.trackingSyncController = releaseMainComponentImpl.provideTrackingSyncControllerProvider.get()
        activity.logger = releaseMainComponentImpl.provideLoggerProvider.get()
        activity.rxBinder = rxBinder()
        activity.crashReporter = releaseMainComponentImpl.provideCrashReporterProvider.get()
        activity.smartLockController = smartLockController
        activity.credentialFactory = smartLockCredentialFactory
    }

    /**
     * Gets both halves of the smart lock pair and the default preferences, which no other fragment
     * in this class receives.
     */
    override fun inject(fragment: AuthLoginFragment) {
        injectTopFragment(fragment)
        fragment.rxBinder = rxBinder()
        fragment.authLoginController = releaseMainComponentImpl.provideAuthLoginControllerProvider.get()
        fragment.rxSched = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
        fragment.apiV2 = releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get()
        fragment.preferences = releaseMainComponentImpl.bindsDefaultPreferencesProvider.get()
        fragment.smartLockController = smartLockController
        fragment.smartLockCredentialFactory = smartLockCredentialFactory
        fragment.authController = releaseMainComponentImpl.provideAuthControllerProvider.get()
    }

    /**
     * The only fragment here that gets a location controller.
     */
    override fun inject(fragment: AuthSignupFragment) {
        injectTopFragment(fragment)
        fragment.authController = releaseMainComponentImpl.provideAuthControllerProvider.get()
        fragment.authLoginController = releaseMainComponentImpl.provideAuthLoginControllerProvider.get()
        fragment.smartLockController = smartLockController
        fragment.smartLockCredentialFactory = smartLockCredentialFactory
        fragment.locationController =
            releaseMainComponentImpl.`provideLocationController$com_galrotro_android_location_legacy_galrotro_location_core_releaseProvider`.get()
        fragment.rxBinder = rxBinder()
        fragment.rxSched = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
    }

    override fun inject(authTwoFAFragment: AuthTwoFAFragment) {
        injectTopFragment(authTwoFAFragment)
        authTwoFAFragment.apiV2 = releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get()
        authTwoFAFragment.authController = releaseMainComponentImpl.provideAuthControllerProvider.get()
        authTwoFAFragment.rxBinder = rxBinder()
        authTwoFAFragment.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
        authTwoFAFragment.authLoginController = releaseMainComponentImpl.provideAuthLoginControllerProvider.get()
    }

    override fun inject(fragment: AuthResetPasswordFragment) {
        injectTopFragment(fragment)
        fragment.rxBinder = rxBinder()
        fragment.apiV2 = releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get()
        fragment.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
        fragment.authLoginController = releaseMainComponentImpl.provideAuthLoginControllerProvider.get()
    }

    /**
     * A new advertising info controller is made on every injection, so it is shared neither across
     * fragments nor with the component.
     */
    override fun inject(fragment: AuthTwoFABackupCodeFragment) {
        injectTopFragment(fragment)
        fragment.apiV2 = releaseMainComponentImpl.`provideApiV2$android_app_galrotro_android_releaseProvider`.get()
        fragment.authLoginController = releaseMainComponentImpl.provideAuthLoginControllerProvider.get()
        fragment.authController = releaseMainComponentImpl.provideAuthControllerProvider.get()
        fragment.rxSchedulerFactory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get()
        // Reads fragment.rxSchedulerFactory, so the assignment above must stay before this line;
        // moved below, the controller would get whatever the field held before.
        fragment.advertisingInfoController = com.galrotro.advertising.AdvertisingInfoControllerImpl(
            com.galrotro.advertising.GoogleAdvertisingInfoProvider(releaseMainComponentImpl.galroTroApplicationGraph.application),
            fragment.rxSchedulerFactory,
        )
        fragment.rxBinder = rxBinder()
    }

    /**
     * The only fragment here that gets the image loader; it gets no binder.
     */
    override fun inject(fragment: AuthContinueAsFragment) {
        injectTopFragment(fragment)
        fragment.authController = releaseMainComponentImpl.provideAuthControllerProvider.get()
        fragment.imageLoader = releaseMainComponentImpl.provideSgImageLoaderProvider.get()
    }

    /**
     * Only the three base fields; the landing fragment gets no controllers here.
     */
    override fun inject(fragment: AuthLandingFragment) {
        injectTopFragment(fragment)
    }
}
