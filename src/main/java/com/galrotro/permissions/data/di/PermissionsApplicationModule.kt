/*
 * Binds the shared-preferences persistence classes and the logic implementations to the interfaces
 * that the permissions core depends on, so app-scoped consumers ask for an interface and receive
 * the concrete class. Each @Provides method returns its argument unchanged, and the graph builds
 * that argument. Each nested factory wraps one provider method: it holds the module instance and a
 * Provider of the concrete type, and on invoke it pulls the concrete value and passes it through
 * the matching method. Nothing here caches a result, so instance lifetime rests with the graph and
 * the concrete types' own scoping.
 */
package com.galrotro.permissions.data.di

import com.galrotro.permissions.core.logic.IsLocationPermissionGrantedLogic
import com.galrotro.permissions.core.logic.ShouldShowNotificationPermissionPromptLogic
import com.galrotro.permissions.core.repository.LaunchCountPersistence
import com.galrotro.permissions.core.repository.LocationPermissionPromptPersistence
import com.galrotro.permissions.core.repository.NotificationPermissionPromptPersistence
import com.galrotro.permissions.data.IsLocationPermissionGrantedLogicImpl
import com.galrotro.permissions.data.SharedPreferencesLaunchCountPersistence
import com.galrotro.permissions.data.SharedPreferencesLocationPermissionPromptPersistence
import com.galrotro.permissions.data.SharedPreferencesNotificationPermissionPromptPersistence
import com.galrotro.permissions.data.ShouldShowNotificationPermissionPromptLogicImpl
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides

/**
 * Contributing to AppScope makes these bindings visible in the app-level graph without being
 * listed there; the class holds no state, so one instance can back all five factories.
 */
@BindingContainer
@ContributesTo(AppScope::class)
public class PermissionsApplicationModule {

    /**
     * The interface binding shares whatever scoping the concrete class has, because the argument
     * comes back as is; moving to another backing store means changing only this parameter type.
     */
    @Provides
    internal fun provideNotificationPermissionPromptPersistence(
        persistence: SharedPreferencesNotificationPermissionPromptPersistence,
    ): NotificationPermissionPromptPersistence {
        return persistence
    }

    @Provides
    internal fun provideShouldShowNotificationPermissionPromptLogic(
        logic: ShouldShowNotificationPermissionPromptLogicImpl,
    ): ShouldShowNotificationPermissionPromptLogic {
        return logic
    }

    @Provides
    internal fun provideLaunchCountPersistence(
        persistence: SharedPreferencesLaunchCountPersistence,
    ): LaunchCountPersistence {
        return persistence
    }

    @Provides
    internal fun provideLocationPermissionPromptPersistence(
        persistence: SharedPreferencesLocationPermissionPromptPersistence,
    ): LocationPermissionPromptPersistence {
        return persistence
    }

    @Provides
    internal fun provideIsLocationPermissionGrantedLogic(
        logic: IsLocationPermissionGrantedLogicImpl,
    ): IsLocationPermissionGrantedLogic {
        return logic
    }


    /**
     * Each invoke calls persistence() again, so the concrete value is requested from its provider
     * on every call rather than once at construction; the module method then only narrows the
     * type.
     */
    public class ProvideNotificationPermissionPromptPersistenceMetroFactory(
        @JvmField public val instance: PermissionsApplicationModule,
        @JvmField public val persistence: dev.zacsweers.metro.Provider<SharedPreferencesNotificationPermissionPromptPersistence>,
    ) : dev.zacsweers.metro.Provider<NotificationPermissionPromptPersistence> {
        override fun invoke(): NotificationPermissionPromptPersistence = instance.provideNotificationPermissionPromptPersistence(persistence())
    }

    public class ProvideShouldShowNotificationPermissionPromptLogicMetroFactory(
        @JvmField public val instance: PermissionsApplicationModule,
        @JvmField public val logic: dev.zacsweers.metro.Provider<ShouldShowNotificationPermissionPromptLogicImpl>,
    ) : dev.zacsweers.metro.Provider<ShouldShowNotificationPermissionPromptLogic> {
        override fun invoke(): ShouldShowNotificationPermissionPromptLogic = instance.provideShouldShowNotificationPermissionPromptLogic(logic())
    }

    public class ProvideLaunchCountPersistenceMetroFactory(
        @JvmField public val instance: PermissionsApplicationModule,
        @JvmField public val persistence: dev.zacsweers.metro.Provider<SharedPreferencesLaunchCountPersistence>,
    ) : dev.zacsweers.metro.Provider<LaunchCountPersistence> {
        override fun invoke(): LaunchCountPersistence = instance.provideLaunchCountPersistence(persistence())
    }

    public class ProvideLocationPermissionPromptPersistenceMetroFactory(
        @JvmField public val instance: PermissionsApplicationModule,
        @JvmField public val persistence: dev.zacsweers.metro.Provider<SharedPreferencesLocationPermissionPromptPersistence>,
    ) : dev.zacsweers.metro.Provider<LocationPermissionPromptPersistence> {
        override fun invoke(): LocationPermissionPromptPersistence = instance.provideLocationPermissionPromptPersistence(persistence())
    }

    /**
     * This follows the same pattern as the other factories, here for the location-granted logic;
     * the field names mirror the provider method's parameter names.
     */
    public class ProvideIsLocationPermissionGrantedLogicMetroFactory(
        @JvmField public val instance: PermissionsApplicationModule,
        @JvmField public val logic: dev.zacsweers.metro.Provider<IsLocationPermissionGrantedLogicImpl>,
    ) : dev.zacsweers.metro.Provider<IsLocationPermissionGrantedLogic> {
        override fun invoke(): IsLocationPermissionGrantedLogic = instance.provideIsLocationPermissionGrantedLogic(logic())
    }
}
