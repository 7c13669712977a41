/*
 * Wires the notification feature into the app-scoped dependency graph: it gets the system
 * NotificationManager, builds the devices and live-updates Retrofit services from the shared
 * standard API factory, binds logic implementations to their interfaces, and constructs the
 * notification channels, channel groups and the preferences store for live updates. Channels and
 * groups are both derived from enum entries, and each channel references its group by id. Only the
 * live-update data store carries a scope, so every other binding is recomputed each time it is
 * resolved. The nested Provider classes match the binding methods one to one and only forward
 * resolved dependencies into the matching method.
 */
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
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Contributed to AppScope, so the graph for that scope picks up these bindings without listing
 * this class itself.
 */
@ContributesTo(AppScope::class)
@BindingContainer
public class NotificationApplicationModule {

    /**
     * Unscoped, so each injection asks the Application for the service again; the as cast throws
     * if the lookup yields null or some other type.
     */
    @Provides
    public fun provideNotificationManager(application: Application): NotificationManager =
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * The API factory arrives as a Lazy, but value is read straight away, so the factory is
     * resolved on every call of this binding; Retrofit's create then builds the service interface
     * from the default factory's instance.
     */
    @Provides
    public fun providesDevicesApi(factory: Lazy<SgApiFactory.Standard>): DevicesApi =
        factory.value.defaultFactory.retrofit.create(DevicesApi::class.java)

    /**
     * Uses the same default Retrofit instance as the devices API, so both services share its base
     * URL, converters and HTTP client.
     */
    @Provides
    public fun providesLiveUpdatesApi(factory: Lazy<SgApiFactory.Standard>): LiveUpdatesApi =
        factory.value.defaultFactory.retrofit.create(LiveUpdatesApi::class.java)

    /**
     * Binds the interface to its Impl by returning the injected instance unchanged; the graph must
     * be able to construct the Impl, since it does so before this method runs.
     */
    @Provides
    public fun provideDeviceSyncFeature(
        feature: DeviceSyncAppFeature.Impl,
    ): DeviceSyncAppFeature {
        return feature
    }

    /**
     * Same pass-through pattern as the feature binding; the graph builds the Impl with its own
     * dependencies and this method only narrows it to the interface type.
     */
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

    /**
     * Unlike the other logic bindings, the Impl is built here with its no-argument constructor, so
     * it receives nothing from the graph.
     */
    @Provides
    public fun provideShouldUpdateDeviceLogic(): ShouldUpdateDeviceLogic {
        return ShouldUpdateDeviceLogic.Impl()
    }

    @Provides
    public fun provideSyncDeviceAndMarketingDataLogic(
        logic: SyncDeviceAndNotificationSettingsLogic.Impl,
    ): SyncDeviceAndNotificationSettingsLogic {
        return logic
    }

    /**
     * Argument and return type are the same concrete class, so this only re-exposes the injected
     * repository; consumers must request the concrete type, because no interface is bound here.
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
     * Scoped to AppScope because DataStore allows only one active instance per file in a process,
     * and a second instance over the same file fails when it is used.
     */
    @Provides
    @SingleIn(AppScope::class)
    public fun provideLiveUpdateDataStore(application: Application): LiveUpdateDataStore {
        // If the file cannot be parsed, its contents are replaced with empty preferences, so
        // stored live-update data is dropped rather than every read failing; no migrations run.
        // The scope uses the IO dispatcher for file work, and SupervisorJob stops one failed child
        // coroutine from cancelling the store's scope. preferencesDataStoreFile places
        // live_updates in the app's datastore folder under filesDir, so renaming it leaves
        // existing data behind.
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
     * Unscoped, so each resolution builds a new list of channel objects; registering them with the
     * NotificationManager happens wherever this list is consumed.
     */
    @Provides
    public fun provideNotificationChannels(application: Application): List<NotificationChannel> {
        // One channel per enum entry, in declaration order. Importance, light colour, vibration
        // and lock-screen visibility come from the entry's group, so channels in one group share
        // that behaviour, while name and description come from each channel.
        return SgNotificationChannel.entries.map { notificationChannel ->
            val channelGroup = notificationChannel.channelGroup
            // Name and description are looked up through the Application's resources when this
            // runs, so they follow the locale current at resolution time.
            NotificationChannel(
                notificationChannel.id,
                application.getString(notificationChannel.nameRes),
                channelGroup.importance,
            ).apply {
                description = application.getString(notificationChannel.descriptionRes)
                // Lights are enabled for every channel; the group's light colour is a colour
                // resource id, which ContextCompat turns into an ARGB int.
                enableLights(true)
                lightColor = ContextCompat.getColor(application, channelGroup.lightColor)
                // Whether the channel vibrates is decided by the group's flag, not per channel.
                enableVibration(channelGroup.vibrationsEnabled)
                lockscreenVisibility = channelGroup.lockScreenVisibility
                // No channel is allowed to sound or show through Do Not Disturb.
                setBypassDnd(false)
                // Links the channel to the group with the same id from the group binding below.
                // Android keeps the behaviour settings of a channel that is already registered, so
                // changes to importance, lights or vibration here take effect only for channel ids
                // not yet created on a device.
                group = channelGroup.id
            }
        }
    }

    @Provides
    public fun provideNotificationChannelGroups(application: Application): List<NotificationChannelGroup> {
        // One group per enum entry, holding only its id and localized name; channels point back to
        // these ids through their group field.
        return SgNotificationChannelGroup.entries.map { group ->
            NotificationChannelGroup(
                /* id = */ group.id,
                /* name = */ application.getString(group.nameRes),
            )
        }
    }

    /**
     * Graph-side factories, one per binding above, with the binding's dependencies as providers in
     * parameter order. None memoizes; the graph wraps the scoped ones in DoubleCheck.
     */
    public class ProvideNotificationManagerMetroFactory(
        @JvmField public val instance: NotificationApplicationModule,
        @JvmField public val application: Provider<Application>,
    ) : Provider<NotificationManager> {
        /**
         * Calls the Application provider on each invoke, then delegates to the binding method.
         */
        override fun invoke(): NotificationManager = instance.provideNotificationManager(application())
    }

    public class ProvidesDevicesApiMetroFactory(
        @JvmField public val instance: NotificationApplicationModule,
        @JvmField public val factory: Provider<SgApiFactory.Standard>,
    ) : Provider<DevicesApi> {
        /**
         * Wraps the provider in a Kotlin lazy so the binding method decides when the API factory
         * is resolved; providesDevicesApi reads it at once.
         */
        override fun invoke(): DevicesApi = instance.providesDevicesApi(lazy { factory() })
    }

    public class ProvidesLiveUpdatesApiMetroFactory(
        @JvmField public val instance: NotificationApplicationModule,
        @JvmField public val factory: Provider<SgApiFactory.Standard>,
    ) : Provider<LiveUpdatesApi> {
        /**
         * Same deferral as the devices API factory, with a separate lazy per invoke.
         */
        override fun invoke(): LiveUpdatesApi = instance.providesLiveUpdatesApi(lazy { factory() })
    }

    public class ProvideDeviceSyncFeatureMetroFactory(
        @JvmField public val instance: NotificationApplicationModule,
        @JvmField public val feature: Provider<DeviceSyncAppFeature.Impl>,
    ) : Provider<DeviceSyncAppFeature> {
        /**
         * Resolves a fresh Impl through its provider on each invoke before it is narrowed to the
         * interface.
         */
        override fun invoke(): DeviceSyncAppFeature = instance.provideDeviceSyncFeature(feature())
    }

    public class ProvideAcknowledgeLiveUpdateLogicMetroFactory(
        @JvmField public val instance: NotificationApplicationModule,
        @JvmField public val logic: Provider<AcknowledgeLiveUpdateLogic.Impl>,
    ) : Provider<AcknowledgeLiveUpdateLogic> {
        override fun invoke(): AcknowledgeLiveUpdateLogic = instance.provideAcknowledgeLiveUpdateLogic(logic())
    }

    public class ProvideAreAllNotificationChannelsEnabledLogicMetroFactory(
        @JvmField public val instance: NotificationApplicationModule,
        @JvmField public val logic: Provider<AreAllNotificationChannelsEnabledLogic.Impl>,
    ) : Provider<AreAllNotificationChannelsEnabledLogic> {
        override fun invoke(): AreAllNotificationChannelsEnabledLogic = instance.provideAreAllNotificationChannelsEnabledLogic(logic())
    }

    public class ProvideGetLiveUpdateRegistrationLogicMetroFactory(
        @JvmField public val instance: NotificationApplicationModule,
        @JvmField public val logic: Provider<GetLiveUpdateRegistrationLogic.Impl>,
    ) : Provider<GetLiveUpdateRegistrationLogic> {
        override fun invoke(): GetLiveUpdateRegistrationLogic = instance.provideGetLiveUpdateRegistrationLogic(logic())
    }

    public class ProvideIsKnownNotificationChannelEnabledLogicMetroFactory(
        @JvmField public val instance: NotificationApplicationModule,
        @JvmField public val logic: Provider<IsKnownNotificationChannelEnabledLogic.Impl>,
    ) : Provider<IsKnownNotificationChannelEnabledLogic> {
        override fun invoke(): IsKnownNotificationChannelEnabledLogic = instance.provideIsKnownNotificationChannelEnabledLogic(logic())
    }

    public class ProvideIsLiveUpdatesEnabledLogicMetroFactory(
        @JvmField public val instance: NotificationApplicationModule,
        @JvmField public val logic: Provider<IsLiveUpdatesEnabledLogic.Impl>,
    ) : Provider<IsLiveUpdatesEnabledLogic> {
        override fun invoke(): IsLiveUpdatesEnabledLogic = instance.provideIsLiveUpdatesEnabledLogic(logic())
    }

    /**
     * Takes no module instance, since the binding reads none of the module's state.
     */
    public class ProvideShouldUpdateDeviceLogicMetroFactory : Provider<ShouldUpdateDeviceLogic> {
        /**
         * Each invoke constructs both a throwaway module and a new Impl.
         */
        override fun invoke(): ShouldUpdateDeviceLogic = NotificationApplicationModule().provideShouldUpdateDeviceLogic()
    }

    public class ProvideSyncDeviceAndMarketingDataLogicMetroFactory(
        @JvmField public val instance: NotificationApplicationModule,
        @JvmField public val logic: Provider<SyncDeviceAndNotificationSettingsLogic.Impl>,
    ) : Provider<SyncDeviceAndNotificationSettingsLogic> {
        override fun invoke(): SyncDeviceAndNotificationSettingsLogic = instance.provideSyncDeviceAndMarketingDataLogic(logic())
    }

    public class ProvideLinkedDevicesRepositoryMetroFactory(
        @JvmField public val instance: NotificationApplicationModule,
        @JvmField public val repository: Provider<GalroTroApiLinkedDevicesRepository>,
    ) : Provider<GalroTroApiLinkedDevicesRepository> {
        /**
         * Forwards whatever the repository provider yields on this invoke, with no extra wrapping.
         */
        override fun invoke(): GalroTroApiLinkedDevicesRepository = instance.provideLinkedDevicesRepository(repository())
    }

    public class ProvideLiveUpdateAcknowledgementRepositoryMetroFactory(
        @JvmField public val instance: NotificationApplicationModule,
        @JvmField public val repository: Provider<GalroTroApiLiveUpdateAcknowledgementRepository>,
    ) : Provider<GalroTroApiLiveUpdateAcknowledgementRepository> {
        override fun invoke(): GalroTroApiLiveUpdateAcknowledgementRepository = instance.provideLiveUpdateAcknowledgementRepository(repository())
    }

    public class ProvideLiveUpdateStoreMetroFactory(
        @JvmField public val instance: NotificationApplicationModule,
        @JvmField public val store: Provider<DataStoreLiveUpdateStore>,
    ) : Provider<DataStoreLiveUpdateStore> {
        override fun invoke(): DataStoreLiveUpdateStore = instance.provideLiveUpdateStore(store())
    }

    public class ProvideNotificationPermissionsRepositoryMetroFactory(
        @JvmField public val instance: NotificationApplicationModule,
        @JvmField public val repository: Provider<AndroidNotificationChannelRepository>,
    ) : Provider<AndroidNotificationChannelRepository> {
        override fun invoke(): AndroidNotificationChannelRepository = instance.provideNotificationPermissionsRepository(repository())
    }

    public class ProvidePushRepositoryMetroFactory(
        @JvmField public val instance: NotificationApplicationModule,
        @JvmField public val repository: Provider<FcmPushRepository>,
    ) : Provider<FcmPushRepository> {
        override fun invoke(): FcmPushRepository = instance.providePushRepository(repository())
    }

    public class ProvideLiveUpdateDataStoreMetroFactory(
        @JvmField public val instance: NotificationApplicationModule,
        @JvmField public val application: Provider<Application>,
    ) : Provider<LiveUpdateDataStore> {
        /**
         * Each invoke builds a new DataStore over the same file, so this factory has to be reached
         * only through the graph's scoped wrapper to keep a single instance.
         */
        override fun invoke(): LiveUpdateDataStore = instance.provideLiveUpdateDataStore(application())
    }

    public class ProvideNotificationChannelsMetroFactory(
        @JvmField public val instance: NotificationApplicationModule,
        @JvmField public val application: Provider<Application>,
    ) : Provider<List<NotificationChannel>> {
        /**
         * Each invoke rebuilds the whole channel list from the enum and re-reads the string and
         * colour resources.
         */
        override fun invoke(): List<NotificationChannel> = instance.provideNotificationChannels(application())
    }

    public class ProvideNotificationChannelGroupsMetroFactory(
        @JvmField public val instance: NotificationApplicationModule,
        @JvmField public val application: Provider<Application>,
    ) : Provider<List<NotificationChannelGroup>> {
        /**
         * Each invoke rebuilds the group list; group ids must match those the channel list
         * references.
         */
        override fun invoke(): List<NotificationChannelGroup> = instance.provideNotificationChannelGroups(application())
    }
}
