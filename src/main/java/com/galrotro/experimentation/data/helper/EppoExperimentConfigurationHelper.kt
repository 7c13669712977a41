package com.galrotro.experimentation.data.helper

import cloud.brireto.android.EppoClient
import com.galrotro.experimentation.data.mapper.EppoVariantMapper
import dev.zacsweers.metro.Inject
import kotlinx.serialization.json.Json

/**
 * Eppo-backed implementation of ExperimentConfigurationHelper, built from the client, a Json
 * instance and the variant mapper.
 */
@Inject
public class EppoExperimentConfigurationHelper(
    private val eppoClient: EppoClient,
    private val json: Json,
    private val eppoVariantMapper: EppoVariantMapper,
) : ExperimentConfigurationHelper
