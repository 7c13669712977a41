/*
 * Injects EventRoutingActivity and creates the fragment components that hang off it. inject sets
 * the base-activity fields from the app-wide component, plus the routing navigation from the
 * start-event-screen module. The component also owns one memoized EventRoutingExtraHandler built
 * from the routing module's intent. Fragment components created by
 * newEventRoutingFragmentComponent read that handler through this component, so every fragment
 * under one activity component gets the same handler.
 */
package com.galrotro.android.dagger

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.modules.EventRoutingModule
import com.galrotro.android.dagger.modules.StartEventScreenModule
import com.galrotro.android.dagger.subcomponents.EventRoutingActivityComponent
import com.galrotro.android.event.EventRoutingActivity
import com.galrotro.android.event.dagger.EventRoutingFragmentComponent
import com.galrotro.android.event.navigation.EventRoutingExtraHandler
import com.galrotro.android.event.ui.EventRoutingFragment
import com.galrotro.android.messaging.notification.SgNotifications
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.state.StateStore
import com.galrotro.android.utilities.Onboarding
import com.galrotro.event.data.api.galrotro.EventApi
import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * This class overrides the interface where [eventRoutingModule] and [startEventScreenModule] are constructor properties
 *
 * @see [EventRoutingActivityComponent]
 */
internal class `DaggerReleaseMainComponent$EventRoutingActivityComponentImpl`(
    @JvmField val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
    @JvmField val eventRoutingModule: EventRoutingModule,
    @JvmField val startEventScreenModule: StartEventScreenModule
) : EventRoutingActivityComponent {
    /**
     * A reference to this same instance, passed to each fragment component so it can reach
     * provideEventRoutingExtraHandlerProvider.
     */
    @JvmField
    val eventRoutingActivityComponentImpl: `DaggerReleaseMainComponent$EventRoutingActivityComponentImpl` = this

    /**
     * DoubleCheck builds the handler on the first get() and returns that instance afterward. The
     * provider receives this during construction but reads eventRoutingModule only when get()
     * runs, and that module is a constructor property already set by then.
     */
    @JvmField
    val provideEventRoutingExtraHandlerProvider: Provider<*> =
        DoubleCheck.provider<Any?>(SwitchingProvider<Any?>(releaseMainComponentImpl, this))

    /**
     * Returns a new fragment component on each call. These differ as objects but share this
     * component's handler provider.
     */
    override fun newEventRoutingFragmentComponent(): EventRoutingFragmentComponent =
        `DaggerReleaseMainComponent$EventRoutingFragmentComponentImpl`(releaseMainComponentImpl, eventRoutingActivityComponentImpl)

    /**
     * Sets the same base fields, from the same app-wide providers, that
     * EventHostActivityInstanceComponentImpl sets on its activity.
     */
    override fun inject(eventRoutingActivity: EventRoutingActivity) {
        eventRoutingActivity.rxSchedulerFactory2 = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
        eventRoutingActivity.notifications = releaseMainComponentImpl.sgNotificationsImplProvider.get() as SgNotifications
        eventRoutingActivity.analytics = releaseMainComponentImpl.analyticsProvider.get() as Analytics
        eventRoutingActivity.deepLinkAnalytics = releaseMainComponentImpl.appDeepLinkListener()
        eventRoutingActivity.stateStore = releaseMainComponentImpl.provideStateSaverProvider.get() as StateStore
        eventRoutingActivity.authController = releaseMainComponentImpl.provideAuthControllerProvider.get() as AuthController
        eventRoutingActivity.authLogoutController = releaseMainComponentImpl.provideAuthLogoutControllerProvider.get() as AuthLogoutController
        eventRoutingActivity.onboarding = releaseMainComponentImpl.provideOnboardingProvider.get() as Onboarding
        eventRoutingActivity.playStoreReviewController = releaseMainComponentImpl.playStoreReviewControllerProvider.get()
        eventRoutingActivity.navigator = releaseMainComponentImpl.navigator()
        // Unlike the fields above, this value comes from the start-event-screen module given to
        // the factory, so it can differ per component.
        eventRoutingActivity.routingNavigation = EventRoutingFragment.Navigation(startEventScreenModule.startEventScreen)
    }

    /**
     * Has a single binding, so unlike the id-keyed switch it needs no id and always builds an
     * EventRoutingExtraHandler.
     */
    private class SwitchingProvider<T : Any?>(
        private val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
        private val eventRoutingActivityComponentImpl: `DaggerReleaseMainComponent$EventRoutingActivityComponentImpl`
    ) : Provider<T> {

        /**
         * Combines the routing module's intent with the app-wide event API, scheduler factory and
         * logger. Because this provider is wrapped in DoubleCheck, it runs once per activity
         * component.
         */
        override fun get(): T {
            val eventRoutingModule = eventRoutingActivityComponentImpl.eventRoutingModule
            val api: EventApi = releaseMainComponentImpl.eventApi()
            val factory = releaseMainComponentImpl.rxSchedulerFactory2ImplProvider.get() as RxSchedulerFactory2
            val logger = releaseMainComponentImpl.provideLoggerProvider.get() as Logger
            return EventRoutingExtraHandler(eventRoutingModule.intent, api, factory, logger) as T
        }
    }
}
