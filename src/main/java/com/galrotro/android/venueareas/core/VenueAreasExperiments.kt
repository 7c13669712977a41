/*
 * Holds the list of venue-area experiments. Its companion supplies a routing flag keyed by device
 * user id and a helper that reads a set of id strings from a JSON element.
 */
package com.galrotro.android.venueareas.core

import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.experimentation.core.model.RuntimeJsonFlag
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

class VenueAreasExperiments(
    val experiments: ArrayList<VenueAreasExperiment>,
    firstIdSet: Set<String>,
    secondIdSet: Set<String>,
    thirdIdSet: Set<String>,
) {
    companion object {
        /**
         * A single shared flag with a fixed key, evaluated per DeviceUserId subject.
         */
        val routingFlag: RuntimeJsonFlag = RuntimeJsonFlag(
            "event-venue-areas-experiments",
            Experiment.SubjectKeyType.DeviceUserId,
        )

        /** Non-null primitive contents of a JSON array; empty for anything else. */
        fun toIds(element: JsonElement?): Set<String> {
            // Null or non-array input yields an empty set. For example, ["a", 1, null, {}] gives
            // {"a", "1"}, and duplicates collapse.
            val array = element as? JsonArray ?: return emptySet()
            return array.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }.toSet()
        }
    }
}
