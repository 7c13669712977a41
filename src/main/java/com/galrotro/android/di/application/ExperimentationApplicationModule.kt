/*
 * Builds the app-scoped experimentation client and the values it depends on. provideEppoClient
 * configures a builder in offline mode with a configuration store namespaced from the SDK key. It
 * seeds the builder with a future that loads the cached configuration. It then blocks until the
 * client is built and initialized, returning the shared EppoClient.instance if the wait fails with
 * one of three concurrency exceptions. The SDK key and API base URL it consumes come from the
 * other provides methods in this module. The nested factories resolve their dependency Providers
 * only when invoked.
 */
package com.galrotro.android.di.application

import android.app.Application
import android.util.Log

import cloud.brireto.android.ConfigurationStore
import cloud.brireto.android.EppoClient
import cloud.brireto.android.EppoInitializationException

import com.galrotro.experimentation.data.constraint.EppoSdkKey
import com.galrotro.experimentation.data.logger.ExperimentAssignmentLogger
import com.galrotro.experimentation.data.repository.EppoExperimentationRepository
import com.galrotro.experimentation.presentation.ExperimentationFeatureConfiguration
import com.galrotro.networking.di.environment.ApiEnvironment

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn

import java.util.concurrent.CompletionException
import java.util.concurrent.ExecutionException

@BindingContainer
public class ExperimentationApplicationModule(
    public val eppoSdkKey: EppoSdkKey.Impl,
) {
    @Suppress("swallowed")
    @Provides
    @SingleIn(AppScope::class)
    public fun provideEppoClient(
        application: Application,
        eppoSdkKey: EppoSdkKey,
        apiBaseUrl: EppoExperimentationRepository.ApiBaseUrl,
        assignmentLogger: ExperimentAssignmentLogger,
    ): EppoClient {
        // The namespace is the first eight characters of the key with every non-word character
        // removed, e.g. a key beginning "ab-cd_ef" gives "abcd_ef"; substring throws
        // StringIndexOutOfBoundsException for a key shorter than eight characters.
        val configurationStore = ConfigurationStore(
            application,
            eppoSdkKey.value
                .substring(0, 8)
                .replace(UNSAFE_NAMESPACE_CHARS, EMPTY_STRING),
        )

        val eppoClientBuilder = EppoClient.Builder(
            application,
            eppoSdkKey.value,
        )
            .apply {
                offlineMode = true
                this.apiBaseUrl = apiBaseUrl.value
                this.assignmentLogger = assignmentLogger
                // The same store is handed to the builder and read for the initial configuration
                // below, so both use one namespace.
                this.configStore = configurationStore

                // The chain strips expanded values from the cached result and logs and turns a
                // load failure into null. It then unwraps the Optional-like result, so a failure
                // and a cache miss both end as null.
                val initialConfigurationFuture = configurationStore
                    .loadConfigFromCache()
                    .thenApply {
                        it.withoutExpandedValues(application)
                    }
                    .exceptionally { ex ->
                        Log.e(
                            "EppoClient.Builder",
                            "Failed to load cached configurations",
                            ex,
                        )
                        // Returning null completes the stage normally, so the next thenApply still
                        // runs and passes null on instead of failing the future.
                        null
                    }
                    .thenApply {
                        // set to null if there is a cache miss
                        it?.orElse(null)
                    }

                // The builder receives the future itself, so the cache load is not awaited here.
                this.initialConfiguration = initialConfigurationFuture
            }

        val eppoClient = try {
            // get() blocks the calling thread until build and initialization finish, so whoever
            // first requests EppoClient waits on this.
            eppoClientBuilder
                .buildAndInitAsync()
                .get()
        } catch (ex: Exception) {
            // Only ExecutionException, InterruptedException and CompletionException are handled;
            // any other exception is rethrown unchanged.
            if (ex !is ExecutionException && ex !is InterruptedException && ex !is CompletionException) {
                throw ex
            }
            // Both branches return EppoClient.instance; the only difference is that a
            // CompletionException wrapping a RuntimeException caused by
            // EppoInitializationException is not logged.
            if (ex is CompletionException && ex.cause is RuntimeException && ex.cause?.cause is EppoInitializationException) {
                EppoClient.instance
            } else {
                Log.e(EppoClient.TAG, "Exception caught during initialization: ${ex.message}", ex)
                EppoClient.instance
            }
        }

        return eppoClient
    }

    /**
     * Single-instance scope, so the graph reuses one default configuration.
     */
    @Provides
    @SingleIn(AppScope::class)
    public fun provideExperimentationConfiguration(): ExperimentationFeatureConfiguration = ExperimentationFeatureConfiguration()

    /**
     * Appends "ff" and "v1" to the GalroTro base URL, so a base ending in "/api/" becomes
     * ".../api/ff/v1".
     */
    @Provides
    @SingleIn(AppScope::class)
    public fun provideEppoApiBaseUrl(
        apiEnvironment: ApiEnvironment,
    ): EppoExperimentationRepository.ApiBaseUrl = EppoExperimentationRepository.ApiBaseUrl.StringValue(
        apiEnvironment.galroTroBaseUrl
            .newBuilder()
            .addPathSegment("ff")
            .addPathSegment("v1")
            .build()
            .toString(),
    )
    /**
     * Returns the constructor's key typed as EppoSdkKey, which is the type provideEppoClient asks
     * for.
     */
    @Provides
    @SingleIn(AppScope::class)
    public fun provideEppoSdkKey(): EppoSdkKey = eppoSdkKey

    /**
     * Graph-side factories for the bindings above. The graph wraps them in DoubleCheck, which
     * gives the single-instance scope the provides methods declare.
     */
    public class ProvideEppoClientMetroFactory(
        @JvmField public val instance: ExperimentationApplicationModule,
        @JvmField public val application: Provider<Application>,
        @JvmField public val eppoSdkKey: Provider<EppoSdkKey>,
        @JvmField public val apiBaseUrl: Provider<EppoExperimentationRepository.ApiBaseUrl>,
        @JvmField public val assignmentLogger: Provider<ExperimentAssignmentLogger>,
    ) : Provider<EppoClient> {
        /**
         * The four dependency Providers are resolved at call time, in the provides method's
         * parameter order.
         */
        override fun invoke(): EppoClient =
            instance.provideEppoClient(application(), eppoSdkKey(), apiBaseUrl(), assignmentLogger())
    }

    public class ProvideExperimentationConfigurationMetroFactory(
        @JvmField public val instance: ExperimentationApplicationModule,
    ) : Provider<ExperimentationFeatureConfiguration> {
        override fun invoke(): ExperimentationFeatureConfiguration = instance.provideExperimentationConfiguration()
    }

    public class ProvideEppoApiBaseUrlMetroFactory(
        @JvmField public val instance: ExperimentationApplicationModule,
        @JvmField public val apiEnvironment: Provider<ApiEnvironment>,
    ) : Provider<EppoExperimentationRepository.ApiBaseUrl> {
        /**
         * The environment is resolved only when invoked, so the URL reflects the ApiEnvironment
         * present at that moment.
         */
        override fun invoke(): EppoExperimentationRepository.ApiBaseUrl = instance.provideEppoApiBaseUrl(apiEnvironment())
    }

    public class ProvideEppoSdkKeyMetroFactory(
        @JvmField public val instance: ExperimentationApplicationModule,
    ) : Provider<EppoSdkKey> {
        override fun invoke(): EppoSdkKey = instance.provideEppoSdkKey()
    }

    private companion object {
        /**
         * \W matches any character other than a letter, digit or underscore.
         */
        private val UNSAFE_NAMESPACE_CHARS = Regex("""\W""")
        private const val EMPTY_STRING = ""
    }
}
