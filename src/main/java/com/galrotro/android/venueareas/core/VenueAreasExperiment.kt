package com.galrotro.android.venueareas.core

import com.galrotro.experimentation.core.model.RuntimeJsonFlag

/** An experiment flag, with the [taxonomies] it applies to. */
data class VenueAreasExperiment(
    val flag: RuntimeJsonFlag,
    val taxonomies: Set<String>,
)
