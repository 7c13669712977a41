/*
 * Carries only the experiment list of a discovery content response, decodable via
 * kotlinx.serialization and passable between Android components as a Parcelable.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcelable
import com.galrotro.domain.common.model.meta.MetaExperiment
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DiscoveryContentMeta(
    override var experiments: List<MetaExperiment> = emptyList(),
) : DiscoveryContentMetaSealed(), Parcelable
