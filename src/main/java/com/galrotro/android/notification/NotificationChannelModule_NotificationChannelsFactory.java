/*
 * Dagger factory wrapping NotificationChannelModule.notificationChannels. get() asks the
 * Application provider for a value on every call and passes it to the static module method, so the
 * factory holds no channels of its own.
 */
package com.galrotro.android.notification;

import android.app.Application;
import android.app.NotificationChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

/**
 * Factory for NotificationChannelModule.notificationChannels; each get() builds the list anew.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NotificationChannelModule_NotificationChannelsFactory implements Factory<List<NotificationChannel>> {
    /**
     * Queried on each get(); nothing from it is cached here.
     */
    private final Provider<Application> applicationProvider;

    public NotificationChannelModule_NotificationChannelsFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public List<NotificationChannel> get() {
        return notificationChannels(applicationProvider.get());
    }

    /**
     * Same result as the constructor; it only wraps the given provider.
     */
    public static NotificationChannelModule_NotificationChannelsFactory create(Provider<Application> applicationProvider) {
        return new NotificationChannelModule_NotificationChannelsFactory(applicationProvider);
    }

    /**
     * Static delegate to the module method, usable without a factory instance or provider.
     */
    public static List<NotificationChannel> notificationChannels(Application application) {
        return NotificationChannelModule.notificationChannels(application);
    }
}
