/*
 * Dagger module that holds a VenueConfig as a public constructor value.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.domain.common.model.venue.config.VenueConfig
import dagger.Module

@Module
public class SeatingChartActivityModule(
    public val venueConfig: VenueConfig,
)
