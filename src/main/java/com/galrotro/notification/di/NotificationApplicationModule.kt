package com.galrotro.notification.di

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.notification.core.logic.AcknowledgeLiveUpdateLogic
import com.galrotro.notification.core.logic.AreAllNotificationChannelsEnabledLogic
import com.galrotro.notification.core.logic.GetLiveUpdateRegistrationLogic
import com.galrotro.notification.core.logic.IsKnownNotificationChannelEnabledLogic
import com.galrotro.notification.core.logic.IsLiveUpdatesEnabledLogic
import com.galrotro.notification.core.logic.ShouldUpdateDeviceLogic
import com.galrotro.notification.core.logic.SyncDeviceAndNotificationSettingsLogic
import com.galrotro.notification.data.api.DevicesApi
import com.galrotro.notification.data.api.LiveUpdatesApi
import com.galrotro.notification.data.datastore.LiveUpdateDataStore
import com.galrotro.notification.data.repository.AndroidNotificationChannelRepository
import com.galrotro.notification.data.repository.DataStoreLiveUpdateStore
import com.galrotro.notification.data.repository.FcmPushRepository
import com.galrotro.notification.data.repository.GalroTroApiLinkedDevicesRepository
import com.galrotro.notification.data.repository.GalroTroApiLiveUpdateAcknowledgementRepository
import com.galrotro.notification.view.DeviceSyncAppFeature
import com.galrotro.android.messaging.notification.SgNotificationChannel
import com.galrotro.android.messaging.notification.SgNotificationChannelGroup
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Contributes these bindings to the app-wide graph, so every class in AppScope can inject them.
 */
@ContributesTo(AppScope::class)
@BindingContainer
public class NotificationApplicationModule {

    @Provides
    public fun provideNotificationManager(application: Application): NotificationManager =
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Reading factory.value here builds the factory only when an API is first requested, not when
     * the graph is created.
     */
    @Provides
    public fun providesDevicesApi(factory: Lazy<SgApiFactory.Standard>): DevicesApi =
        factory.value.defaultFactory.retrofit.create(DevicesApi::class.java)

    @Provides
    public fun providesLiveUpdatesApi(factory: Lazy<SgApiFactory.Standard>): LiveUpdatesApi =
        factory.value.defaultFactory.retrofit.create(LiveUpdatesApi::class.java)

    /**
     * These providers bind each Impl to its interface, so callers depend only on the interface.
     */
    @Provides
    public fun provideDeviceSyncFeature(
        feature: DeviceSyncAppFeature.Impl,
    ): DeviceSyncAppFeature {
        return feature
    }

    @Provides
    public fun provideAcknowledgeLiveUpdateLogic(
        logic: AcknowledgeLiveUpdateLogic.Impl,
    ): AcknowledgeLiveUpdateLogic {
        return logic
    }

    @Provides
    public fun provideAreAllNotificationChannelsEnabledLogic(
        logic: AreAllNotificationChannelsEnabledLogic.Impl,
    ): AreAllNotificationChannelsEnabledLogic {
        return logic
    }

    @Provides
    public fun provideGetLiveUpdateRegistrationLogic(
        logic: GetLiveUpdateRegistrationLogic.Impl,
    ): GetLiveUpdateRegistrationLogic {
        return logic
    }

    @Provides
    public fun provideIsKnownNotificationChannelEnabledLogic(
        logic: IsKnownNotificationChannelEnabledLogic.Impl,
    ): IsKnownNotificationChannelEnabledLogic {
        return logic
    }

    @Provides
    public fun provideIsLiveUpdatesEnabledLogic(
        logic: IsLiveUpdatesEnabledLogic.Impl,
    ): IsLiveUpdatesEnabledLogic {
        return logic
    }

    @Provides
    public fun provideShouldUpdateDeviceLogic(): ShouldUpdateDeviceLogic {
        // Built directly because this Impl takes no constructor dependencies; each request gets a
        // new instance.
        return ShouldUpdateDeviceLogic.Impl()
    }

    @Provides
    public fun provideSyncDeviceAndMarketingDataLogic(
        logic: SyncDeviceAndNotificationSettingsLogic.Impl,
    ): SyncDeviceAndNotificationSettingsLogic {
        return logic
    }

    /**
     * Returns what it receives, so the concrete repository type itself is the binding key, not an
     * interface.
     */
    @Provides
    public fun provideLinkedDevicesRepository(
        repository: GalroTroApiLinkedDevicesRepository,
    ): GalroTroApiLinkedDevicesRepository {
        return repository
    }

    @Provides
    public fun provideLiveUpdateAcknowledgementRepository(
        repository: GalroTroApiLiveUpdateAcknowledgementRepository,
    ): GalroTroApiLiveUpdateAcknowledgementRepository {
        return repository
    }

    @Provides
    public fun provideLiveUpdateStore(
        store: DataStoreLiveUpdateStore,
    ): DataStoreLiveUpdateStore {
        return store
    }

    @Provides
    public fun provideNotificationPermissionsRepository(
        repository: AndroidNotificationChannelRepository,
    ): AndroidNotificationChannelRepository {
        return repository
    }

    @Provides
    public fun providePushRepository(
        repository: FcmPushRepository,
    ): FcmPushRepository {
        return repository
    }

    /**
     * The file name "live_updates" must stay stable, or stored registrations are no longer read.
     */
    @Provides
    public fun provideLiveUpdateDataStore(application: Application): LiveUpdateDataStore {
        return LiveUpdateDataStore(
            dataStore = PreferenceDataStoreFactory.create(
                corruptionHandler = ReplaceFileCorruptionHandler(
                    produceNewData = { emptyPreferences() },
                ),
                migrations = emptyList(),
                scope = CoroutineScope(context = Dispatchers.IO + SupervisorJob()),
                produceFile = { application.preferencesDataStoreFile("live_updates") },
            ),
        )
    }

    /**
     * Builds one channel per SgNotificationChannel entry; importance, vibration and lock-screen
     * visibility come from its group.
     */
    @Provides
    public fun provideNotificationChannels(application: Application): List<NotificationChannel> {
        return SgNotificationChannel.entries.map { notificationChannel ->
            val channelGroup = notificationChannel.channelGroup
            // After a channel exists on the device, Android keeps the user's importance, light and
            // vibration settings, so later changes here reach only new installs.
            NotificationChannel(
                notificationChannel.id,
                application.getString(notificationChannel.nameRes),
                channelGroup.importance,
            ).apply {
                description = application.getString(notificationChannel.descriptionRes)
                enableLights(true)
                lightColor = ContextCompat.getColor(application, channelGroup.lightColor)
                enableVibration(channelGroup.vibrationsEnabled)
                lockscreenVisibility = channelGroup.lockScreenVisibility
                setBypassDnd(false)
                // This must match an id from provideNotificationChannelGroups, and that group must
                // be created first, because Android rejects a channel that names an unknown group.
                group = channelGroup.id
            }
        }
    }

    @Provides
    public fun provideNotificationChannelGroups(application: Application): List<NotificationChannelGroup> {
        // Names are resolved with the application's locale at the time this runs.
        return SgNotificationChannelGroup.entries.map { group ->
            NotificationChannelGroup(
                /* id = */ group.id,
                /* name = */ application.getString(group.nameRes),
            )
        }
    }
}
