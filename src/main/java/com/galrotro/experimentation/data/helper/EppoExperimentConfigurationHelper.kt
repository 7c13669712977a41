/*
 * Wraps the Eppo client, a Json instance and EppoVariantMapper behind
 * ExperimentConfigurationHelper, and supplies a Metro provider that builds one from three
 * providers. The factory calls each provider on every invoke, so each call yields a new helper.
 */
package com.galrotro.experimentation.data.helper

import cloud.brireto.android.EppoClient
import com.galrotro.experimentation.data.mapper.EppoVariantMapper
import dev.zacsweers.metro.Inject
import kotlinx.serialization.json.Json

@Inject
public class EppoExperimentConfigurationHelper(
    internal val eppoClient: EppoClient,
    internal val json: Json,
    internal val eppoVariantMapper: EppoVariantMapper,
) : ExperimentConfigurationHelper {
    /**
     * The Eppo client binding is declared untyped in the graph, so its value is cast here.
     */
    public class MetroFactory(
        @JvmField public val eppoClient: dev.zacsweers.metro.Provider<*>,
        @JvmField public val json: dev.zacsweers.metro.Provider<Json>,
        @JvmField public val eppoVariantMapper: dev.zacsweers.metro.Provider<EppoVariantMapper>,
    ) : dev.zacsweers.metro.Provider<EppoExperimentConfigurationHelper> {
        /**
         * A client binding of any other type fails here with ClassCastException.
         */
        override fun invoke(): EppoExperimentConfigurationHelper =
            EppoExperimentConfigurationHelper(eppoClient() as EppoClient, json(), eppoVariantMapper())
    }
}
