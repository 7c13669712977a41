/*
 * Creates a MyTicketsSynchronizerInitializer from two providers: an activity lifecycle callback
 * registrar and a my-tickets controller. Both the constructor and create only store the providers.
 * Each get() call resolves the registrar first and the controller second, then passes both into a
 * new initializer. Whether repeated get() calls share the underlying registrar or controller
 * depends on how those providers are bound.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TicketsModule_Companion_ProvideMyTicketsSynchronizerFactory implements Factory<MyTicketsSynchronizerInitializer> {
    /**
     * Resolved once per get() call; its value is the initializer's first constructor argument.
     */
    private final Provider<ActivityLifecycleCallbackRegistrar> activityLifecycleCallbackRegistrarProvider;

    /**
     * Supplies the controller passed as the initializer's second argument.
     */
    private final Provider<MyTicketsBuzzfeedController> myTicketsBuzzfeedControllerProvider;

    public TicketsModule_Companion_ProvideMyTicketsSynchronizerFactory(
            Provider<ActivityLifecycleCallbackRegistrar> activityLifecycleCallbackRegistrarProvider,
            Provider<MyTicketsBuzzfeedController> myTicketsBuzzfeedControllerProvider) {
        this.activityLifecycleCallbackRegistrarProvider = activityLifecycleCallbackRegistrarProvider;
        this.myTicketsBuzzfeedControllerProvider = myTicketsBuzzfeedControllerProvider;
    }

    @Override
    public final MyTicketsSynchronizerInitializer get() {
        // No caching happens here, so two get() calls produce two separate initializer objects.
        return new MyTicketsSynchronizerInitializer(activityLifecycleCallbackRegistrarProvider.get(), myTicketsBuzzfeedControllerProvider.get());
    }

    /**
     * Same as calling the constructor; it stores the providers without resolving either one.
     */
    public static TicketsModule_Companion_ProvideMyTicketsSynchronizerFactory create(
            Provider<ActivityLifecycleCallbackRegistrar> activityLifecycleCallbackRegistrarProvider,
            Provider<MyTicketsBuzzfeedController> myTicketsBuzzfeedControllerProvider) {
        return new TicketsModule_Companion_ProvideMyTicketsSynchronizerFactory(activityLifecycleCallbackRegistrarProvider, myTicketsBuzzfeedControllerProvider);
    }
}
