/*
 * Wraps a map config's id in Some, so even a null id yields a present option.
 */
package com.galrotro.android.event.ui.listing.vertical

import arrow.core.Some

import com.galrotro.domain.common.model.venue.config.MapConfig

internal object MapConfigToId : (MapConfig) -> Some<Long?> {
    override fun invoke(mapConfig: MapConfig): Some<Long?> {
        return Some(mapConfig.id)
    }
}
