/*
 * Dagger factory wrapping NotificationChannelModule.notificationChannelGroups. get() asks the
 * Application provider for a value on every call and hands it to the static module method, so the
 * factory itself keeps no list.
 */
package com.galrotro.android.notification;

import android.app.Application;
import android.app.NotificationChannelGroup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

/**
 * Factory for NotificationChannelModule.notificationChannelGroups; each get() builds the list anew.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class NotificationChannelModule_NotificationChannelGroupsFactory implements Factory<List<NotificationChannelGroup>> {
    /**
     * Queried on each get(); this factory caches nothing from it.
     */
    private final Provider<Application> applicationProvider;

    public NotificationChannelModule_NotificationChannelGroupsFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public List<NotificationChannelGroup> get() {
        return notificationChannelGroups(applicationProvider.get());
    }

    /**
     * Same result as the constructor; it only wraps the given provider.
     */
    public static NotificationChannelModule_NotificationChannelGroupsFactory create(Provider<Application> applicationProvider) {
        return new NotificationChannelModule_NotificationChannelGroupsFactory(applicationProvider);
    }

    /**
     * Static delegate to the module method, usable without a factory instance or provider.
     */
    public static List<NotificationChannelGroup> notificationChannelGroups(Application application) {
        return NotificationChannelModule.notificationChannelGroups(application);
    }
}
