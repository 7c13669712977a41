/*
 * Supplies the concrete objects the experimentation bindings depend on: two preferences-backed
 * stores on separate files, the persistent overrides repository built from one of them, and the
 * assignment logic entry points. The overrides store flows into
 * PersistentExperimentationOverridesRepository together with the failure mapper, IO dispatcher,
 * Json and configuration helper. SgExperimentationApplicationBindingModule then exposes that
 * repository as both overrides interfaces. The three storage bindings are scoped, so one instance
 * of each lives per SgExperimentationApplicationScope, while both assignment logic bindings return
 * the SgExperimentation object.
 */
package com.galrotro.experimentation.di

import android.app.Application
import androidx.datastore.preferences.preferencesDataStoreFile
import com.galrotro.android.datastore.ProcessPreferencesDataStores
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.experimentation.core.logic.AwaitExperimentAssignmentsLogic
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.experimentation.data.datastore.ExperimentOverridesDataStore
import com.galrotro.experimentation.data.helper.ExperimentConfigurationHelper
import com.galrotro.experimentation.data.repository.AndroidDeviceAttributionRepository
import com.galrotro.experimentation.data.repository.PersistentExperimentationOverridesRepository
import com.galrotro.experimentation.view.SgExperimentation
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn
import kotlinx.serialization.json.Json

/**
 * Provides the experimentation data stores, repositories and logic.
 */
@ContributesTo(SgExperimentationApplicationScope::class)
public object SgExperimentationApplicationModule {

    /**
     * The file name fixes where attribution preferences live on disk, since
     * preferencesDataStoreFile resolves it inside the app's files directory. Renaming it opens a
     * different file that starts empty and leaves the old data behind.
     */
    @Provides
    @SingleIn(SgExperimentationApplicationScope::class)
    public fun provideDeviceAttributionRepositoryPreferencesDataStore(
        application: Application,
    ): AndroidDeviceAttributionRepository.PreferencesDataStore {
        // Wraps the fetched store in the repository's nested PreferencesDataStore type. This gives
        // the graph a distinct type to tell it apart from the overrides store, which has its own
        // wrapper.
        return AndroidDeviceAttributionRepository.PreferencesDataStore(
            dataStore = ProcessPreferencesDataStores.get(
                application.preferencesDataStoreFile(
                    "device_attribution_preferences",
                ),
            ),
        )
    }

    /**
     * A file name distinct from the attribution store keeps overrides and attribution data in
     * separate files, so the two names must stay different.
     */
    @Provides
    @SingleIn(SgExperimentationApplicationScope::class)
    public fun provideExperimentOverridesDataStore(
        application: Application,
    ): ExperimentOverridesDataStore {
        return ExperimentOverridesDataStore(
            dataStore = ProcessPreferencesDataStores.get(
                application.preferencesDataStoreFile(
                    "experiment_overrides_preferences",
                ),
            ),
        )
    }

    /**
     * Scoped, so the two Lazy-based overrides bindings in
     * SgExperimentationApplicationBindingModule both receive this one repository.
     */
    @Provides
    @SingleIn(SgExperimentationApplicationScope::class)
    public fun providePersistentExperimentationOverridesRepository(
        overridesDataStore: ExperimentOverridesDataStore,
        failureMapper: UnknownDomain.Mapper,
        ioDispatcher: IoDispatcher,
        json: Json,
        experimentConfigurationHelper: ExperimentConfigurationHelper,
    ): PersistentExperimentationOverridesRepository {
        // Arguments are passed by name, so reordering the constructor's parameters does not change
        // which value goes where.
        return PersistentExperimentationOverridesRepository(
            overridesDataStore = overridesDataStore,
            failureMapper = failureMapper,
            ioDispatcher = ioDispatcher,
            json = json,
            experimentConfigurationHelper = experimentConfigurationHelper,
        )
    }

    /**
     * Unscoped, yet always the same object, because it returns the SgExperimentation singleton and
     * builds nothing new.
     */
    @Provides
    public fun provideGetExperimentAssignmentLogic(): GetExperimentAssignmentLogic {
        return SgExperimentation
    }

    /**
     * Returns the same SgExperimentation object, so awaiting assignments and reading a single
     * assignment both go through one instance.
     */
    @Provides
    public fun provideAwaitExperimentAssignmentsLogic(): AwaitExperimentAssignmentsLogic {
        return SgExperimentation
    }

    /**
     * Graph-side factories, one per binding above, with the binding's dependencies as providers in
     * parameter order. None memoizes; the graph wraps the scoped ones in DoubleCheck.
     */
    public class ProvideDeviceAttributionRepositoryPreferencesDataStoreMetroFactory(
        @JvmField public val instance: SgExperimentationApplicationModule,
        @JvmField public val application: Provider<Application>,
    ) : Provider<AndroidDeviceAttributionRepository.PreferencesDataStore> {
        override fun invoke(): AndroidDeviceAttributionRepository.PreferencesDataStore =
            instance.provideDeviceAttributionRepositoryPreferencesDataStore(application())
    }

    public class ProvideExperimentOverridesDataStoreMetroFactory(
        @JvmField public val instance: SgExperimentationApplicationModule,
        @JvmField public val application: Provider<Application>,
    ) : Provider<ExperimentOverridesDataStore> {
        override fun invoke(): ExperimentOverridesDataStore = instance.provideExperimentOverridesDataStore(application())
    }

    public class ProvidePersistentExperimentationOverridesRepositoryMetroFactory(
        @JvmField public val instance: SgExperimentationApplicationModule,
        @JvmField public val overridesDataStore: Provider<ExperimentOverridesDataStore>,
        @JvmField public val failureMapper: Provider<UnknownDomain.Mapper>,
        @JvmField public val ioDispatcher: Provider<IoDispatcher>,
        @JvmField public val json: Provider<Json>,
        @JvmField public val experimentConfigurationHelper: Provider<ExperimentConfigurationHelper>,
    ) : Provider<PersistentExperimentationOverridesRepository> {
        /**
         * Calls each dependency provider once per invoke, in the order of the provides method's
         * parameters, before the repository is constructed.
         */
        override fun invoke(): PersistentExperimentationOverridesRepository =
            instance.providePersistentExperimentationOverridesRepository(
                overridesDataStore(),
                failureMapper(),
                ioDispatcher(),
                json(),
                experimentConfigurationHelper(),
            )
    }

    public class ProvideGetExperimentAssignmentLogicMetroFactory(
        @JvmField public val instance: SgExperimentationApplicationModule,
    ) : Provider<GetExperimentAssignmentLogic> {
        override fun invoke(): GetExperimentAssignmentLogic = instance.provideGetExperimentAssignmentLogic()
    }

    /**
     * Unlike the other factories, this one holds no module instance and calls the provides method
     * on the module object directly. Because the module is a Kotlin object, both forms reach the
     * same method.
     */
    public class ProvideAwaitExperimentAssignmentsLogicMetroFactory : Provider<AwaitExperimentAssignmentsLogic> {
        override fun invoke(): AwaitExperimentAssignmentsLogic = SgExperimentationApplicationModule.provideAwaitExperimentAssignmentsLogic()
    }
}
