/*
 * Supplies SgNotificationsImpl to Dagger from fourteen providers covering the application, a
 * messaging router, the notification manager, resources, Picasso, Rx schedulers, preferences,
 * logging, channel definitions and four notification helpers. The constructor only stores the
 * providers; get() does the work, resolving twelve of them and forwarding the two channel-list
 * providers unresolved, then building one new SgNotificationsImpl per call. The argument order in
 * get() follows the SgNotificationsImpl constructor, so adding or reordering a dependency means
 * changing the field, the constructor parameter and the get() argument together.
 */
package com.galrotro.android.notification;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.messaging.MessagingRouter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.commerce.VenueCommerceNotificationsHelper;
import com.galrotro.android.utilities.preferences.Preferences;
import com.galrotro.notification.view.liveupdate.LiveUpdateNotificationsHelper;
import com.squareup.picasso.Picasso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SgNotificationsImpl_Factory implements Factory<SgNotificationsImpl> {
    /**
     * Typed to Application although named context; the resolved Application becomes the first
     * constructor argument.
     */
    private final Provider<Application> contextProvider;
    private final Provider<MessagingRouter> routerProvider;
    private final Provider<NotificationManager> notificationManagerProvider;
    private final Provider<ResourcesHelper> resourcesHelperProvider;
    private final Provider<Picasso> picassoProvider;
    private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;
    private final Provider<Preferences> preferencesProvider;
    private final Provider<Logger> loggerProvider;
    /**
     * These two providers are never resolved by this factory, so no List is produced until the
     * receiving object calls get() on them.
     */
    private final Provider<List<NotificationChannelGroup>> notificationChannelGroupsProvider;
    private final Provider<List<NotificationChannel>> notificationChannelsProvider;
    /**
     * The four helper providers are resolved in get() after the two channel-list providers are
     * passed, matching the tail of the constructor's parameter list.
     */
    private final Provider<PartiesNotificationsHelper> partiesNotificationsHelperProvider;
    private final Provider<NiF2fFulfillmentNotificationsHelper> niF2fFulfillmentNotificationsHelperProvider;
    private final Provider<LiveUpdateNotificationsHelper> liveUpdateNotificationsHelperProvider;
    private final Provider<VenueCommerceNotificationsHelper> venueCommerceNotificationsHelperProvider;

    /**
     * Stores each provider as given; no provider is called here, so creating the factory resolves
     * nothing from the graph.
     */
    public SgNotificationsImpl_Factory(
        Provider<Application> contextProvider,
        Provider<MessagingRouter> routerProvider,
        Provider<NotificationManager> notificationManagerProvider,
        Provider<ResourcesHelper> resourcesHelperProvider,
        Provider<Picasso> picassoProvider,
        Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
        Provider<Preferences> preferencesProvider,
        Provider<Logger> loggerProvider,
        Provider<List<NotificationChannelGroup>> notificationChannelGroupsProvider,
        Provider<List<NotificationChannel>> notificationChannelsProvider,
        Provider<PartiesNotificationsHelper> partiesNotificationsHelperProvider,
        Provider<NiF2fFulfillmentNotificationsHelper> niF2fFulfillmentNotificationsHelperProvider,
        Provider<LiveUpdateNotificationsHelper> liveUpdateNotificationsHelperProvider,
        Provider<VenueCommerceNotificationsHelper> venueCommerceNotificationsHelperProvider) {
        this.contextProvider = contextProvider;
        this.routerProvider = routerProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.resourcesHelperProvider = resourcesHelperProvider;
        this.picassoProvider = picassoProvider;
        this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.loggerProvider = loggerProvider;
        this.notificationChannelGroupsProvider = notificationChannelGroupsProvider;
        this.notificationChannelsProvider = notificationChannelsProvider;
        this.partiesNotificationsHelperProvider = partiesNotificationsHelperProvider;
        this.niF2fFulfillmentNotificationsHelperProvider = niF2fFulfillmentNotificationsHelperProvider;
        this.liveUpdateNotificationsHelperProvider = liveUpdateNotificationsHelperProvider;
        this.venueCommerceNotificationsHelperProvider = venueCommerceNotificationsHelperProvider;
    }

    /**
     * Each call resolves the twelve direct providers at that moment, so with unscoped bindings a
     * second call can receive different helper and manager objects than the first, while both
     * calls get the same two list Provider objects.
     */
    @Override
    public SgNotificationsImpl get() {
        // The channel lists are handed over as providers: the initializer reads them only when it
        // creates the channels.
        return new SgNotificationsImpl(
            contextProvider.get(),
            routerProvider.get(),
            notificationManagerProvider.get(),
            resourcesHelperProvider.get(),
            picassoProvider.get(),
            rxSchedulerFactoryProvider.get(),
            preferencesProvider.get(),
            loggerProvider.get(),
            notificationChannelGroupsProvider,
            notificationChannelsProvider,
            partiesNotificationsHelperProvider.get(),
            niF2fFulfillmentNotificationsHelperProvider.get(),
            liveUpdateNotificationsHelperProvider.get(),
            venueCommerceNotificationsHelperProvider.get());
    }
}
