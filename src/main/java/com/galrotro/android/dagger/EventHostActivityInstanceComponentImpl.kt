/*
 * Builds and injects the dependencies of one EventHostActivity instance. inject first fills the
 * base-activity fields from the app-wide component, then sets the event navigation bundle, which
 * needs the web-URI and phone-call navigables held here. Those two and the custom-tabs controller
 * come from one SwitchingProvider class keyed by an id, each wrapped in DoubleCheck so each object
 * is built once per component instance. The web-URI navigable reads the custom-tabs controller
 * through that controller's provider. Lookups happen only inside get(), so construction creates
 * none of these objects, and the provider fields can be declared in any order.
 */
package com.galrotro.android.dagger

import android.app.Activity
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.dagger.modules.CustomTabsControllerModule
import com.galrotro.android.dagger.modules.EndEventScreenModule
import com.galrotro.android.dagger.subcomponents.EventHostActivityInstanceComponent
import com.galrotro.android.event.EventHostActivity
import com.galrotro.android.event.ui.MapboxUiEventFragment
import com.galrotro.android.maps.core.MapDataController
import com.galrotro.android.messaging.notification.SgNotifications
import com.galrotro.android.navigation.AppEventInfoNavigable
import com.galrotro.android.navigation.AppGeneralAdmissionEventNavigable
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.state.StateStore
import com.galrotro.android.ui.activities.BaseFragmentActivity
import com.galrotro.android.ui.navigable.PhoneCallPromptNavigable
import com.galrotro.android.ui.navigable.PhoneCallPromptNavigableModule
import com.galrotro.android.ui.navigable.WebUriNavigable
import com.galrotro.android.ui.navigable.WebUriNavigableModule
import com.galrotro.android.utilities.Onboarding
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.android.utilities.chrome.CustomTabsControllerImpl
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import java.util.Objects

/**
 * The constructor modules supply per-instance inputs: customTabsControllerModule gives the
 * activity and the warm-up flag, and endEventScreenModule gives the end-of-event screen used in
 * the navigation bundle.
 */
internal class `DaggerReleaseMainComponent$EventHostActivityInstanceComponentImpl`(
    @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
    @JvmField val eventHostActivityComponentImpl: EventHostActivityComponentImpl,
    @JvmField val customTabsControllerModule: CustomTabsControllerModule,
    phoneCallPromptNavigableModule: PhoneCallPromptNavigableModule,
    webUriNavigableModule: WebUriNavigableModule,
    @JvmField val endEventScreenModule: EndEventScreenModule
) : EventHostActivityInstanceComponent {
    /**
     * Id 1 is the custom-tabs controller. It is created on the first get() and the same instance
     * is returned for this component afterward; id 0 depends on it.
     */
    @JvmField
    val provideCustomTabsControllerProvider: Provider<*> =
        DoubleCheck.provider<Any?>(SwitchingProvider<Any?>(this, 1))

    /**
     * Id 0 is a WebUriNavigable wrapping the memoized custom-tabs controller, so both share one
     * controller per component.
     */
    @JvmField
    val provideWebUriNavigableProvider: Provider<*> =
        DoubleCheck.provider<Any?>(SwitchingProvider<Any?>(this, 0))

    /**
     * Id 2 is a phone-call prompt navigable that needs no inputs; DoubleCheck still keeps a single
     * instance of it per component.
     */
    @JvmField
    val providePhoneCallPromptNavigableProvider: Provider<*> =
        DoubleCheck.provider<Any?>(SwitchingProvider<Any?>(this, 2))

    /**
     * Delegates to the app-wide provider on every read, so this component holds no queue of its
     * own.
     */
    override val legacyActivityNavigationQueue: DependencyFunctionCallingQueue<Activity>
        get() = releaseMainComponentImpl.legacyActivityNavigationQueueImplProvider.get()

    /**
     * Base-class fields are set first, then the event-specific navigation. Both steps write to the
     * same activity, and neither reads what the other set.
     */
    override fun inject(activity: EventHostActivity) {
        injectBaseFragmentActivity(eventHostActivity = activity)
        injectEventHostActivity(eventHostActivity = activity)
    }

    private fun injectEventHostActivity(eventHostActivity: EventHostActivity) {
        // Each inject call makes a new Navigation and new general-admission and event-info
        // navigables. The web-URI and phone-call navigables, by contrast, are the memoized ones
        // from this component.
        eventHostActivity.navigation = MapboxUiEventFragment.Navigation(
            releaseMainComponentImpl.navigator(),
            AppGeneralAdmissionEventNavigable(
                releaseMainComponentImpl.legacyActivityNavigationQueueImplProvider.get()
            ),
            AppEventInfoNavigable(releaseMainComponentImpl.navigator()),
            provideWebUriNavigableProvider.get() as WebUriNavigable,
            providePhoneCallPromptNavigableProvider.get() as PhoneCallPromptNavigable,
            endEventScreenModule.endEventScreen
        )

        // Instantiates the scoped map data controller; the result is not stored.
        val controller = eventHostActivityComponentImpl.provideMapDataControllerProvider.get() as MapDataController
    }

    /**
     * Sets the fields declared by BaseFragmentActivity from app-wide providers. Each cast converts
     * a provider's result to the field type and throws ClassCastException if the provider yields
     * another type.
     */
    private fun injectBaseFragmentActivity(eventHostActivity: EventHostActivity) {
        eventHostActivity.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        eventHostActivity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
        eventHostActivity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
        eventHostActivity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
        eventHostActivity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
        eventHostActivity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
        eventHostActivity.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
        eventHostActivity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
        eventHostActivity.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
        eventHostActivity.navigator = releaseMainComponentImpl.navigator()
    }

    /**
     * Maps an integer id to one binding, so a single class serves all three scoped providers. The
     * id is fixed at construction, and an unknown id throws AssertionError on get().
     */
    private class SwitchingProvider<T : Any?>(
        private val eventHostActivityInstanceComponentImpl: `DaggerReleaseMainComponent$EventHostActivityInstanceComponentImpl`,
        private val id: Int
    ) : Provider<T> {
        /**
         * Switches on the id at each call. Because every instance of this class is wrapped in
         * DoubleCheck, a given id's branch runs at most once per component.
         */
        override fun get(): T {
            when (id) {
                // Fetches the controller through its DoubleCheck provider rather than building a
                // new one, so this navigable shares the component's single controller.
                0 -> {
                    val controller =
                        eventHostActivityInstanceComponentImpl.provideCustomTabsControllerProvider.get() as CustomTabsController
                    return WebUriNavigable.CustomTabsControllerImpl(controller) as T
                }

                1 -> {
                    val customTabsControllerModule = eventHostActivityInstanceComponentImpl.customTabsControllerModule
                    // The module's activity supplies both the host activity and, through
                    // applicationContext, the app context. requireNonNull throws
                    // NullPointerException if that context is null.
                    val activity: BaseFragmentActivity<*, *> = customTabsControllerModule.activity
                    return CustomTabsControllerImpl(
                        activity,
                        Objects.requireNonNull(activity.applicationContext),
                        customTabsControllerModule.shouldWarmUpAtStart
                    ) as T
                }

                2 -> {
                    return PhoneCallPromptNavigable.ContextImpl() as T
                }

                else -> throw AssertionError(id)
            }
        }
    }
}
