/*
 * Binds each experimentation interface to its concrete implementation for the application-scoped
 * Metro graph, and pairs every binding with a factory class that the graph calls to obtain it. A
 * request for an interface goes to the matching factory's invoke. Invoke asks its dependency
 * provider for the implementation and hands it to the provides method, which returns it unchanged
 * as the interface type. Both overrides bindings read a Lazy of the same persistent repository, so
 * the read-only and mutable overrides interfaces resolve to one object. Three bindings are scoped
 * to SgExperimentationApplicationScope; the rest yield whatever their dependency's provider
 * returns.
 */
package com.galrotro.experimentation.di

import com.galrotro.experimentation.core.logic.GetDeviceUserIdLogic
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.experimentation.core.logic.ResolveExperimentVariantLogic
import com.galrotro.experimentation.core.repository.DevelopmentFlagRepository
import com.galrotro.experimentation.core.repository.DeviceAttributionRepository
import com.galrotro.experimentation.core.repository.ExperimentationOverridesRepository
import com.galrotro.experimentation.core.repository.ExperimentationRepository
import com.galrotro.experimentation.core.repository.MutableExperimentationOverridesRepository
import com.galrotro.experimentation.data.helper.EppoExperimentConfigurationHelper
import com.galrotro.experimentation.data.helper.ExperimentConfigurationHelper
import com.galrotro.experimentation.data.repository.AndroidDeviceAttributionRepository
import com.galrotro.experimentation.data.repository.DevelopmentFlagRepositoryImpl
import com.galrotro.experimentation.data.repository.EppoExperimentationRepository
import com.galrotro.experimentation.data.repository.PersistentExperimentationOverridesRepository
import com.galrotro.experimentation.view.ExperimentationAppFeature
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn

/**
 * Binds the experimentation implementations to their interfaces.
 */
@BindingContainer
@ContributesTo(SgExperimentationApplicationScope::class)
@Suppress("UnusedPrivateMember")
public object SgExperimentationApplicationBindingModule {
    /**
     * Unscoped, so each request gets whatever the graph supplies for
     * ResolveExperimentVariantLogic.Impl, and that is shared only if the Impl type is scoped
     * itself.
     */
    @Provides
    public fun provideResolveExperimentVariantLogic(
        logic: ResolveExperimentVariantLogic.Impl,
    ): ResolveExperimentVariantLogic = logic

    @Provides
    public fun provideIsFeatureFlagAvailableLogic(logic: IsDevelopmentFlagEnabledLogic.Impl): IsDevelopmentFlagEnabledLogic = logic

    /**
     * Same narrowing for the device user id logic; with no scope here, reuse depends on
     * GetDeviceUserIdLogic.Impl.
     */
    @Provides
    public fun provideGetDeviceUserIdLogic(logic: GetDeviceUserIdLogic.Impl): GetDeviceUserIdLogic = logic

    /**
     * DevelopmentFlagRepository requests resolve to DevelopmentFlagRepositoryImpl, so swapping the
     * implementation means changing only this parameter type.
     */
    @Provides
    public fun provideFeatureFlagRepository(repository: DevelopmentFlagRepositoryImpl): DevelopmentFlagRepository = repository

    /**
     * Unscoped, so each injection point of ExperimentationRepository gets what the
     * EppoExperimentationRepository provider returns at that time.
     */
    @Provides
    public fun provideExperimentationRepository(
        repository: EppoExperimentationRepository
    ): ExperimentationRepository = repository

    /**
     * Scoped, so the first request reads the Lazy's value and later requests reuse that result.
     * Taking Lazy instead of the type leaves the persistent repository unbuilt until this binding
     * is resolved.
     */
    @Provides
    @SingleIn(SgExperimentationApplicationScope::class)
    public fun provideExperimentationOverridesRepository(
        repository: Lazy<PersistentExperimentationOverridesRepository>,
    ): ExperimentationOverridesRepository = repository.value

    /**
     * Reads the same scoped PersistentExperimentationOverridesRepository as the read-only binding
     * above. Writes made through this interface therefore land on the very object that holders of
     * ExperimentationOverridesRepository see.
     */
    @Provides
    @SingleIn(SgExperimentationApplicationScope::class)
    public fun provideMutableExperimentationOverridesRepository(
        repository: Lazy<PersistentExperimentationOverridesRepository>,
    ): MutableExperimentationOverridesRepository = repository.value

    /**
     * Scoped here, so once resolved the DeviceAttributionRepository instance is kept for the life
     * of the scope, whatever the scoping of AndroidDeviceAttributionRepository itself.
     */
    @Provides
    @SingleIn(SgExperimentationApplicationScope::class)
    public fun provideDeviceAttributionRepository(
        repository: AndroidDeviceAttributionRepository,
    ): DeviceAttributionRepository = repository

    @Provides
    public fun provideExperimentationAppFeature(feature: ExperimentationAppFeature.Impl): ExperimentationAppFeature = feature

    /**
     * The ExperimentConfigurationHelper that SgExperimentationApplicationModule passes into the
     * persistent overrides repository resolves through this binding to
     * EppoExperimentConfigurationHelper.
     */
    @Provides
    public fun provideExperimentConfigurationHelper(
        helper: EppoExperimentConfigurationHelper,
    ): ExperimentConfigurationHelper = helper

    /**
     * Graph-side factories, one per binding above; each reads its dependency from the given
     * provider. None memoizes; the graph wraps the scoped ones in DoubleCheck.
     */
    public class ProvideResolveExperimentVariantLogicMetroFactory(
        @JvmField public val instance: SgExperimentationApplicationBindingModule,
        @JvmField public val logic: Provider<ResolveExperimentVariantLogic.Impl>,
    ) : Provider<ResolveExperimentVariantLogic> {
        /**
         * Calls the logic provider on every invoke and routes the result through the module
         * object, so sharing depends wholly on that provider.
         */
        override fun invoke(): ResolveExperimentVariantLogic = instance.provideResolveExperimentVariantLogic(logic())
    }

    public class ProvideIsFeatureFlagAvailableLogicMetroFactory(
        @JvmField public val instance: SgExperimentationApplicationBindingModule,
        @JvmField public val logic: Provider<IsDevelopmentFlagEnabledLogic.Impl>,
    ) : Provider<IsDevelopmentFlagEnabledLogic> {
        override fun invoke(): IsDevelopmentFlagEnabledLogic = instance.provideIsFeatureFlagAvailableLogic(logic())
    }

    public class ProvideGetDeviceUserIdLogicMetroFactory(
        @JvmField public val instance: SgExperimentationApplicationBindingModule,
        @JvmField public val logic: Provider<GetDeviceUserIdLogic.Impl>,
    ) : Provider<GetDeviceUserIdLogic> {
        override fun invoke(): GetDeviceUserIdLogic = instance.provideGetDeviceUserIdLogic(logic())
    }

    public class ProvideFeatureFlagRepositoryMetroFactory(
        @JvmField public val instance: SgExperimentationApplicationBindingModule,
        @JvmField public val repository: Provider<DevelopmentFlagRepositoryImpl>,
    ) : Provider<DevelopmentFlagRepository> {
        override fun invoke(): DevelopmentFlagRepository = instance.provideFeatureFlagRepository(repository())
    }

    public class ProvideExperimentationRepositoryMetroFactory(
        @JvmField public val instance: SgExperimentationApplicationBindingModule,
        @JvmField public val repository: Provider<EppoExperimentationRepository>,
    ) : Provider<ExperimentationRepository> {
        override fun invoke(): ExperimentationRepository = instance.provideExperimentationRepository(repository())
    }

    public class ProvideExperimentationOverridesRepositoryMetroFactory(
        @JvmField public val instance: SgExperimentationApplicationBindingModule,
        @JvmField public val repository: Provider<PersistentExperimentationOverridesRepository>,
    ) : Provider<ExperimentationOverridesRepository> {
        /**
         * Builds a new Kotlin lazy on each invoke, and the provides method reads its value
         * straight away. The repository provider is therefore called once per invoke, and the
         * deferral lasts only for this call.
         */
        override fun invoke(): ExperimentationOverridesRepository = instance.provideExperimentationOverridesRepository(lazy { repository() })
    }

    public class ProvideMutableExperimentationOverridesRepositoryMetroFactory(
        @JvmField public val instance: SgExperimentationApplicationBindingModule,
        @JvmField public val repository: Provider<PersistentExperimentationOverridesRepository>,
    ) : Provider<MutableExperimentationOverridesRepository> {
        /**
         * Mirrors the read-only factory. Both call the same
         * PersistentExperimentationOverridesRepository provider, which is scoped in
         * SgExperimentationApplicationModule, so both end up with one instance.
         */
        override fun invoke(): MutableExperimentationOverridesRepository = instance.provideMutableExperimentationOverridesRepository(lazy { repository() })
    }

    public class ProvideDeviceAttributionRepositoryMetroFactory(
        @JvmField public val instance: SgExperimentationApplicationBindingModule,
        @JvmField public val repository: Provider<AndroidDeviceAttributionRepository>,
    ) : Provider<DeviceAttributionRepository> {
        override fun invoke(): DeviceAttributionRepository = instance.provideDeviceAttributionRepository(repository())
    }

    public class ProvideExperimentationAppFeatureMetroFactory(
        @JvmField public val instance: SgExperimentationApplicationBindingModule,
        @JvmField public val feature: Provider<ExperimentationAppFeature.Impl>,
    ) : Provider<ExperimentationAppFeature> {
        override fun invoke(): ExperimentationAppFeature = instance.provideExperimentationAppFeature(feature())
    }

    public class ProvideExperimentConfigurationHelperMetroFactory(
        @JvmField public val instance: SgExperimentationApplicationBindingModule,
        @JvmField public val helper: Provider<EppoExperimentConfigurationHelper>,
    ) : Provider<ExperimentConfigurationHelper> {
        /**
         * Passes EppoExperimentConfigurationHelper from its provider straight through; the helper
         * is narrowed to its interface but not wrapped.
         */
        override fun invoke(): ExperimentConfigurationHelper = instance.provideExperimentConfigurationHelper(helper())
    }
}
