/*
 * Fills the four @Inject fields of GeofenceNotificationService from the providers passed to
 * create. Each injectMembers call asks every provider for a value again, so whether the instances
 * are shared depends on how each provider is scoped. GeofenceNotificationService reaches this
 * through the component's inject call in onCreate.
 */
package com.galrotro.android.location;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.messaging.MessagingRouter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.ticket.db.dao.TicketGroupDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofenceNotificationService_MembersInjector
        implements MembersInjector<GeofenceNotificationService> {
    private final Provider<TicketGroupDao> ticketGroupDaoProvider;
    private final Provider<MessagingRouter> messagingRouterProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<Analytics> analyticsProvider;

    private GeofenceNotificationService_MembersInjector(
            Provider<TicketGroupDao> ticketGroupDaoProvider,
            Provider<MessagingRouter> messagingRouterProvider,
            Provider<Logger> loggerProvider,
            Provider<Analytics> analyticsProvider) {
        // These checks run only when Java assertions are enabled. Otherwise a null provider fails
        // later, at get().
        assert ticketGroupDaoProvider != null;
        this.ticketGroupDaoProvider = ticketGroupDaoProvider;
        assert messagingRouterProvider != null;
        this.messagingRouterProvider = messagingRouterProvider;
        assert loggerProvider != null;
        this.loggerProvider = loggerProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final void injectMembers(GeofenceNotificationService instance) {
        // A null target is rejected before any provider is called, so no provider does work for
        // nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.ticketGroupDao = ticketGroupDaoProvider.get();
        instance.messagingRouter = messagingRouterProvider.get();
        instance.logger = loggerProvider.get();
        instance.analytics = analyticsProvider.get();
    }

    public static MembersInjector<GeofenceNotificationService> create(
            Provider<TicketGroupDao> ticketGroupDaoProvider,
            Provider<MessagingRouter> messagingRouterProvider,
            Provider<Logger> loggerProvider,
            Provider<Analytics> analyticsProvider) {
        return new GeofenceNotificationService_MembersInjector(ticketGroupDaoProvider,
                messagingRouterProvider, loggerProvider, analyticsProvider);
    }
}
